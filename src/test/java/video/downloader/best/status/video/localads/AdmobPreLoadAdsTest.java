/*
 * Tests AdmobPreLoadAds, which reads the interstitials kept in SplashScreen's static fields. In
 * each case the target screen must be started at once, and the Recorder's list shows which
 * listener callbacks arrived and in what order. The cases cover no ad ready, the AdMob ad ready,
 * only the Audience Network ad ready, an AdMob ad that was never created, and the three variants
 * that show a progress dialog.
 */
package video.downloader.best.status.video.localads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import video.downloader.best.status.video.Support;

@RunWith(RobolectricTestRunner.class)
public class AdmobPreLoadAdsTest {
    private Activity activity;
    private final Recorder recorder = new Recorder();

    /**
     * Records each callback as a short string, so one list comparison checks the whole sequence,
     * duplicates included.
     */
    static class Recorder implements AdmobPreLoadAds.OnIntertistialAdsListner {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdsFailedToLoad(int errorCode) { calls.add("failed " + errorCode); }
        @Override public void onAdsLoaded() { calls.add("loaded"); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdsDismissed() { calls.add("dismissed"); }
        @Override public void onLoggingImpression() { calls.add("impression"); }
        @Override public void onAllEmpty() { calls.add("all empty"); }
    }

    /**
     * The ads sit in static fields shared by all tests, so each test starts from two fresh,
     * unfilled ads; otherwise one test's filled or shown ad would carry over into the next.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashScreen.ADMOBInterstitialAd = new InterstitialAd(activity);
        SplashScreen.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, "fb");
    }

    /**
     * Support.next takes the started intent off the activity, so each started screen is checked
     * once.
     */
    private void assertOpened(Class<?> target) {
        assertEquals(target.getName(), Support.next(activity));
    }

    @Test
    public void withNoAdReadyOpensTheTargetAndMakesAFreshAudienceNetworkAd() {
        com.facebook.ads.InterstitialAd old = SplashScreen.FBinterstitialAd;
        new AdmobPreLoadAds().ShowIntertistialAds(activity, New_ads.class, recorder);
        assertOpened(New_ads.class);
        assertEquals(asList("all empty"), recorder.calls);
        // With nothing ready, the Audience Network ad is replaced by a new object, which is
        // checked by identity against the one held before.
        assertNotSame(old, SplashScreen.FBinterstitialAd);
    }

    @Test
    public void showsTheReadyAdMobAdAndReloadsItOnClose() throws Exception {
        // After fillForTest the AdMob ad counts as loaded, and showing it clears isLoaded. Closing
        // it reports dismissed at once and, after the looper has run, a failed reload with code 3.
        SplashScreen.ADMOBInterstitialAd.fillForTest();
        new AdmobPreLoadAds().ShowIntertistialAds(activity, New_ads.class, recorder);
        assertOpened(New_ads.class);
        assertFalse(SplashScreen.ADMOBInterstitialAd.isLoaded());

        SplashScreen.ADMOBInterstitialAd.closeForTest();
        assertEquals(asList("dismissed"), recorder.calls);
        Support.settle();
        assertEquals(asList("dismissed", "failed 3"), recorder.calls);
    }

    @Test
    public void showsTheAudienceNetworkAdWhenOnlyItIsReady() {
        com.facebook.ads.InterstitialAd shown = SplashScreen.FBinterstitialAd;
        // Only the Audience Network ad is filled, so showing it reports loaded; closing it reports
        // dismissed and swaps in a new ad object.
        shown.fillForTest();
        new AdmobPreLoadAds().ShowIntertistialAds(activity, New_ads.class, recorder);
        assertOpened(New_ads.class);
        assertEquals(asList("loaded"), recorder.calls);

        shown.closeForTest();
        assertEquals(asList("loaded", "dismissed"), recorder.calls);
        assertNotSame(shown, SplashScreen.FBinterstitialAd);
    }

    @Test
    public void treatsAdsThatTheSplashNeverMadeAsEmpty() {
        // A null AdMob field is handled as an empty ad, not as an error.
        SplashScreen.ADMOBInterstitialAd = null;
        new AdmobPreLoadAds().ShowIntertistialAds(activity, New_ads.class, recorder);
        assertOpened(New_ads.class);
        assertEquals(asList("all empty"), recorder.calls);
    }

    @Test
    public void theHudVariantsShowLoadingAndDismissItWhenNoAdIsReady() {
        Intent intent = new Intent(activity, New_ads.class);
        AdmobPreLoadAds ads = new AdmobPreLoadAds();
        ads.ShowIntertistialAdsWithoutElse(activity, New_ads.class, recorder);
        assertHudShownAndGone();
        ads.ShowIntertistialWithIntentAds(activity, intent, recorder);
        assertHudShownAndGone();
        ads.ShowIntertistialWithIntentAdsWithouElse(activity, intent, recorder);
        assertHudShownAndGone();
        // Each of the three variants must start the target and report all empty, three times in
        // all.
        assertEquals(asList("all empty", "all empty", "all empty"), recorder.calls);
    }

    /**
     * The dialog must have been shown and then dismissed. reset clears the recorded dialogs, so
     * the next call's check sees only its own dialog.
     */
    private void assertHudShownAndGone() {
        assertOpened(New_ads.class);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(hud).hasBeenDismissed());
        assertFalse(hud.isShowing());
        ShadowDialog.reset();
    }
}
