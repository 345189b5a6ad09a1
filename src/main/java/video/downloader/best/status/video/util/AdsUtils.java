/*
 * Makes a banner view visible and requests an ad into it. The ads SDK initialization is started in
 * the same call with an empty completion listener, and the ad request is sent right after without
 * waiting for initialization to finish.
 */
package video.downloader.best.status.video.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsUtils {

    public static void showGoogleBannerAd(Context context, AdView bannerAdView) {
        // The view is shown before any ad loads, so its reserved space appears at once.
        bannerAdView.setVisibility(View.VISIBLE);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

    }
}
