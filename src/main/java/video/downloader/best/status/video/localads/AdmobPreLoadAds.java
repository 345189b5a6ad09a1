/*
 * Shows a full-screen interstitial ad while opening another screen, using the two interstitials
 * held in static SplashScreen fields: the AdMob one first and, in two of the four entry points,
 * the Facebook one as a fallback. Each entry point starts the target activity, checks which ad is
 * loaded, attaches a listener that passes SDK events on to the caller's OnIntertistialAdsListner,
 * and calls show. Closed or missing ads trigger a reload of the shared ad objects so the next call
 * can find one ready. A KProgressHUD kept in the hud field is dismissed on every close, failure or
 * empty outcome.
 */
package video.downloader.best.status.video.localads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

public class AdmobPreLoadAds {

    /**
     * Progress dialog shared by every call on this instance. Three methods create it;
     * ShowIntertistialAds does not, so there it only dismisses a dialog left from an earlier call.
     * Callbacks read the field when they fire, so they dismiss whatever dialog a newer call on the
     * same instance has stored.
     */
    public KProgressHUD hud;

    /**
     * Opens clas and then shows whichever interstitial is ready, without a progress dialog. The
     * order of preference is the AdMob ad if loaded, then the Facebook ad if loaded, then
     * onAllEmpty plus a fresh Facebook load. If the AdMob listener later reports a load failure, a
     * loaded Facebook ad is shown from there as a second fallback.
     */
    public void ShowIntertistialAds(final Activity activity, Class clas, final OnIntertistialAdsListner onIntertistialAdsListner) {
        final Intent intent = new Intent(activity, clas);

        // The activity starts before any ad check, so navigation happens in every case, including
        // when no ad is loaded or the try block throws. None of the ad callbacks navigate.
        activity.startActivity(intent);


        try {
            if (SplashScreen.ADMOBInterstitialAd.isLoaded()) {
                // The listener is set on the shared AdMob object and stays there after this call
                // returns. Its callbacks therefore also fire for the reload started in onAdClosed,
                // not just for this show.
                SplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onIntertistialAdsListner.onAdsLoaded();
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Because the ad was already loaded when this listener was attached, this
                        // runs for a later load request on the shared ad, such as the reload from
                        // onAdClosed. The caller hears the error code first, then the dialog
                        // closes, then a loaded Facebook ad is shown in its place.
                        onIntertistialAdsListner.onAdsFailedToLoad(errorCode);
                        // Code to be executed when an ad request fails.
                        if (hud != null) {
                            hud.dismiss();
                        }
                        if (SplashScreen.FBinterstitialAd.isAdLoaded()){
                            // The listener is handed to the Facebook ad's load-config builder. Its
                            // callbacks mirror the AdMob ones: display and load go to onAdsLoaded,
                            // errors go on with their code, and clicks and impressions go to the
                            // caller.
                            SplashScreen.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                    onIntertistialAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback

                                    onIntertistialAdsListner.onAdsDismissed();

                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                    // The shown Facebook ad is destroyed before the field is
                                    // replaced, since the old reference is lost after the
                                    // assignment. A new ad for Common.fb_interstitial_id then
                                    // starts loading so later calls can find it ready.
                                    if (SplashScreen.FBinterstitialAd != null) {
                                        SplashScreen.FBinterstitialAd.destroy();
                                    }
                                    SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                                    SplashScreen.FBinterstitialAd.loadAd();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    onIntertistialAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    onIntertistialAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                    onIntertistialAdsListner.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                    onIntertistialAdsListner.onLoggingImpression();
                                }
                            });
                            // Displays the Facebook ad that isAdLoaded just reported as ready.
                            SplashScreen.FBinterstitialAd.show();

                        }



                    }

                    @Override
                    public void onAdClicked() {
                        onIntertistialAdsListner.onAdClicked();
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                      if (hud != null) {
                            hud.dismiss();
                        }
                        // The caller is told after the dialog closes, and then a new AdMob request
                        // starts. Until that request completes, isLoaded is false, so a call made
                        // in between takes the Facebook path.
                        onIntertistialAdsListner.onAdsDismissed();
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        onIntertistialAdsListner.onLoggingImpression();
                    }

                    // Opening the ad and leaving the app are not passed on to the caller.
                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }


                });

                // The ad is shown only after the listener is in place, so onAdClosed and the
                // impression callback for this display reach the caller.
                SplashScreen.ADMOBInterstitialAd.show();
            } else {
                // AdMob has no ready ad, so the Facebook ad is tried next. It is not reloaded when
                // shown here, only once it is dismissed.
                if (SplashScreen.FBinterstitialAd.isAdLoaded()) {
                    SplashScreen.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            onIntertistialAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback

                            onIntertistialAdsListner.onAdsDismissed();

                            if (hud != null) {
                                hud.dismiss();
                            }
                            if (SplashScreen.FBinterstitialAd != null) {
                                SplashScreen.FBinterstitialAd.destroy();
                            }
                            SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                            SplashScreen.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            onIntertistialAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                            if (hud != null) {
                                hud.dismiss();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            onIntertistialAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            onIntertistialAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                            onIntertistialAdsListner.onLoggingImpression();
                        }
                    });
                    SplashScreen.FBinterstitialAd.show();
                }  else {


                    // Neither network has a ready ad. The caller gets onAllEmpty, the dialog
                    // closes, and the Facebook ad is destroyed and recreated so a load is in
                    // flight for the next call. The AdMob ad is not reloaded on this path.
                    onIntertistialAdsListner.onAllEmpty();

                    if (hud != null) {
                        hud.dismiss();
                    }
                    if (SplashScreen.FBinterstitialAd != null) {
                        SplashScreen.FBinterstitialAd.destroy();
                    }
                    SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                    SplashScreen.FBinterstitialAd.loadAd();



                }
            }


        } catch (Exception e) {

            // Any exception from the checks, the listener setup or the show calls ends here. The
            // activity has already started, so only onAllEmpty and the dialog dismissal remain,
            // and no ad is reloaded.
            onIntertistialAdsListner.onAllEmpty();

            if (hud != null) {

                hud.dismiss();

            }

        }

    }


    /**
     * Same flow as ShowIntertistialAds, but AdMob only, and it shows a progress dialog first. When
     * the AdMob ad is not loaded it never shows the Facebook ad; it reports onAllEmpty and starts
     * a Facebook load instead. Its AdMob failure callback only reports and dismisses, with no
     * Facebook fallback.
     */
    public void ShowIntertistialAdsWithoutElse(final Activity activity, Class clas, final OnIntertistialAdsListner onIntertistialAdsListner) {

        // The dialog is shown before the activity starts and stays up until an ad closes, fails or
        // is found missing. setCancellable(true) lets the user dismiss it early.
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        final Intent intent = new Intent(activity, clas);

        activity.startActivity(intent);


        try {
            if (SplashScreen.ADMOBInterstitialAd.isLoaded()) {
                SplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onIntertistialAdsListner.onAdsLoaded();
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onIntertistialAdsListner.onAdsFailedToLoad(errorCode);
                        // Code to be executed when an ad request fails.
                        if (hud != null) {
                            hud.dismiss();
                        }

                    }

                    @Override
                    public void onAdClicked() {
                        onIntertistialAdsListner.onAdClicked();
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.

                        if (hud != null) {
                            hud.dismiss();
                        }
                        onIntertistialAdsListner.onAdsDismissed();
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        onIntertistialAdsListner.onLoggingImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }


                });

                SplashScreen.ADMOBInterstitialAd.show();
            } else {


                // Unlike ShowIntertistialAds, this branch does not show a loaded Facebook ad. It
                // only reports onAllEmpty and reloads the Facebook ad for a later call.
                onIntertistialAdsListner.onAllEmpty();

                if (hud != null) {
                    hud.dismiss();
                }
                if (SplashScreen.FBinterstitialAd != null) {
                    SplashScreen.FBinterstitialAd.destroy();
                }
                SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                SplashScreen.FBinterstitialAd.loadAd();


            }


        } catch (Exception e) {

            onIntertistialAdsListner.onAllEmpty();

            if (hud != null) {

                hud.dismiss();

            }

        }

    }


    /**
     * Variant of ShowIntertistialAds that takes a prepared Intent, so the caller can set extras or
     * flags, and that shows the progress dialog first. The fallback chain is the same: AdMob, then
     * a loaded Facebook ad, then onAllEmpty with a Facebook reload. An AdMob load failure reported
     * later also falls back to the Facebook ad.
     */
    public void ShowIntertistialWithIntentAds(final Activity activity, Intent intent, final OnIntertistialAdsListner onIntertistialAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // The given intent is started as is, before any ad check.
        activity.startActivity(intent);

        try {
            if (SplashScreen.ADMOBInterstitialAd.isLoaded()) {
                SplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onIntertistialAdsListner.onAdsLoaded();
                        // Code to be executed when an ad finishes loading.
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onIntertistialAdsListner.onAdsFailedToLoad(errorCode);
                        // Code to be executed when an ad request fails.

                        if (hud != null) {

                            hud.dismiss();
                        }

                        // When a later AdMob load fails, a Facebook ad that is already loaded is
                        // shown instead. The dialog was already dismissed just above.
                        if (SplashScreen.FBinterstitialAd.isAdLoaded()){
                            SplashScreen.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                    onIntertistialAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback

                                    if (hud != null) {
                                        // Here the dialog closes before onAdsDismissed, the
                                        // reverse of the order in ShowIntertistialAds, so a caller
                                        // reacting to the dismissal sees no dialog.
                                        hud.dismiss();
                                    }



                                    onIntertistialAdsListner.onAdsDismissed();

                                    if (SplashScreen.FBinterstitialAd != null) {
                                        SplashScreen.FBinterstitialAd.destroy();
                                    }
                                    SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                                    SplashScreen.FBinterstitialAd.loadAd();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                    onIntertistialAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    onIntertistialAdsListner.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                    onIntertistialAdsListner.onAdClicked();
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                    onIntertistialAdsListner.onLoggingImpression();
                                }
                            });
                            SplashScreen.FBinterstitialAd.show();

                        }


                    }

                    @Override
                    public void onAdClicked() {
                        onIntertistialAdsListner.onAdClicked();
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        if (hud != null) {
                            hud.dismiss();
                        }
                        onIntertistialAdsListner.onAdsDismissed();
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        onIntertistialAdsListner.onLoggingImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                });

                SplashScreen.ADMOBInterstitialAd.show();
            } else {

                // No AdMob ad is ready, so a loaded Facebook ad is shown with the same listener as
                // above.
                if (SplashScreen.FBinterstitialAd.isAdLoaded()) {
                    SplashScreen.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            onIntertistialAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback

                            if (hud != null) {
                                hud.dismiss();
                            }

                            onIntertistialAdsListner.onAdsDismissed();

                            if (SplashScreen.FBinterstitialAd != null) {
                                SplashScreen.FBinterstitialAd.destroy();
                            }
                            SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                            SplashScreen.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback
                            onIntertistialAdsListner.onAdsFailedToLoad(adError.getErrorCode());
                            if (hud != null) {
                                hud.dismiss();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            onIntertistialAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            onIntertistialAdsListner.onAdClicked();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                            onIntertistialAdsListner.onLoggingImpression();
                        }
                    });

                    SplashScreen.FBinterstitialAd.show();
                } else {


                    // Neither ad is ready. Report onAllEmpty, close the dialog, and replace the
                    // Facebook ad with a fresh one that starts loading.
                    onIntertistialAdsListner.onAllEmpty();

                    if (hud != null) {
                        hud.dismiss();
                    }
                    if (SplashScreen.FBinterstitialAd != null) {
                        SplashScreen.FBinterstitialAd.destroy();
                    }
                    SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                    SplashScreen.FBinterstitialAd.loadAd();


                }
            }
        } catch (Exception e) {

            // On any exception the dialog is dismissed before onAllEmpty is called, the opposite
            // order to the Class-based methods.
            if (hud != null) {
                hud.dismiss();
            }
            onIntertistialAdsListner.onAllEmpty();
        }


    }




    /**
     * Intent-based counterpart of ShowIntertistialAdsWithoutElse: it shows the progress dialog,
     * starts the given intent, and then shows only an AdMob ad. With none loaded it reports
     * onAllEmpty and begins loading a new Facebook ad without showing one.
     */
    public void ShowIntertistialWithIntentAdsWithouElse(final Activity activity, Intent intent, final OnIntertistialAdsListner onIntertistialAdsListner) {
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        activity.startActivity(intent);

        try {
            if (SplashScreen.ADMOBInterstitialAd.isLoaded()) {
                SplashScreen.ADMOBInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        onIntertistialAdsListner.onAdsLoaded();
                        // Code to be executed when an ad finishes loading.
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onIntertistialAdsListner.onAdsFailedToLoad(errorCode);
                        // Code to be executed when an ad request fails.

                        if (hud != null) {

                            hud.dismiss();
                        }


                    }

                    @Override
                    public void onAdClicked() {
                        onIntertistialAdsListner.onAdClicked();
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        if (hud != null) {
                            hud.dismiss();
                        }
                        onIntertistialAdsListner.onAdsDismissed();
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        onIntertistialAdsListner.onLoggingImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                });

                SplashScreen.ADMOBInterstitialAd.show();
            } else {


                onIntertistialAdsListner.onAllEmpty();

                if (hud != null) {
                    hud.dismiss();
                }
                if (SplashScreen.FBinterstitialAd != null) {
                    SplashScreen.FBinterstitialAd.destroy();
                }
                SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, Common.fb_interstitial_id);
                SplashScreen.FBinterstitialAd.loadAd();


            }
        } catch (Exception e) {

            if (hud != null) {
                hud.dismiss();
            }
            onIntertistialAdsListner.onAllEmpty();
        }


    }


    /**
     * Callbacks a caller implements to follow the ad shown during a navigation. onAllEmpty means
     * no ad could be shown, either because neither interstitial was loaded or because an exception
     * was caught. onAdsFailedToLoad carries the SDK's error code, and onAdsLoaded also fires when
     * a Facebook ad is displayed.
     */
    public interface OnIntertistialAdsListner {

        void onAdsFailedToLoad(int errorCode);

        void onAdsLoaded();

        void onAdClicked();

        void onAdsDismissed();

        void onLoggingImpression();

        void onAllEmpty();
    }

}
