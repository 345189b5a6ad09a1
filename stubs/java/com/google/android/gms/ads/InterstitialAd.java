// Stand-in for Google Mobile Ads' interstitial. There is no ad network: every load reports
// "no fill" later on the main thread, to the listener attached by then, and nothing is shown.
// Only a test may make the ad ready (fillForTest) and close it once shown (closeForTest).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            showing = true;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }

    public void fillForTest() {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void closeForTest() {
        if (showing) {
            showing = false;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }
}
