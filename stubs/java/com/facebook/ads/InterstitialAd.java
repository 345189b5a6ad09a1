// Stand-in for Meta Audience Network's interstitial. There is no ad network: every load reports
// "no fill" later on the main thread, to the listener attached when the load started, and nothing
// is shown. withAdListener attaches its listener to the ad at once; loadAd(config) loads with it.
// Only a test may make the ad ready (fillForTest) and close it once shown (closeForTest).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = false;
        final InterstitialAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onError(InterstitialAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }

    public void loadAd(LoadConfig config) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showing = true;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void fillForTest() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void closeForTest() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        }
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public class LoadConfig {
    }
}
