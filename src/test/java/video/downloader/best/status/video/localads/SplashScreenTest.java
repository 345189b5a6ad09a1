/*
 * Launches SplashScreen under Robolectric against configs served through Support, and follows its
 * timers on the main looper. Before each test, Common.cs and banner_id are cleared and the network
 * is set to Wi-Fi. launchWithStorage grants read access first, so the splash fetches at once. The
 * last two tests build the splash without that grant to reach its permission request.
 * afterHeadStart advances five seconds and reports what has been started by then. This separates
 * the normal hand-off from the later fallback and from the two-second offline exit.
 */
package video.downloader.best.status.video.localads;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import video.downloader.best.status.video.Support;
import video.downloader.best.status.video.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The order matches the asserted permission request. The grant results passed to
     * onRequestPermissionsResult line up with these two entries by index.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // Both fields are static and the awaits poll them, so they are cleared to keep a value
        // left by an earlier test from satisfying a wait.
        Common.cs = "";
        Common.banner_id = "";
        Support.network(ConnectivityManager.TYPE_WIFI, 0);
    }

    private SplashScreen launchWithStorage(String config) throws Exception {
        Support.serveConfig(config);
        // Granting READ_EXTERNAL_STORAGE alone lets the splash skip its request and fetch straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** The interstitials' head start is 5 s; the screen that the helper opens then. */
    private String afterHeadStart(SplashScreen splash) {
        // idleFor runs each main-looper task that falls due within those five seconds. A hand-off
        // due at 5 s has therefore run, while anything due later has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Support.next(splash);
    }

    @Test
    public void fetchesTheConfigAndOpensTheStartScreenWhenCsIsOne() throws Exception {
        // Each known key gets its own short value, so the joined string shows that every field got
        // the right one. The inserted {'name':'x'} entry has no ads_name, and must not stop the
        // entries after it from being read. Unknown's value U shows up in none of the thirteen
        // checked fields.
        SplashScreen splash = launchWithStorage(Support.config(asList("ab1", "B", "ai1", "I", "ai2", "I2", "an1", "N",
                "fb1", "FB", "fi1", "FI", "fn1", "FN", "appid", "A", "pnp", "P", "murl", "M", "cs", "1", "rd", "R",
                "bc", "C", "unknown", "U"), emptyList()).replace("{'ads_name':'unknown'", "{'name':'x'},{'ads_name':'unknown'"));
        Support.await(() -> "1".equals(Common.cs));
        assertEquals("B I I2 N FB FI FN A P M 1 R C", String.join(" ", Common.banner_id, Common.interstitial_id,
                Common.interstitial_id2, Common.native_id, Common.fb_banner_id, Common.fb_interstitial_id,
                Common.fb_native_id, Common.app_id, Common.pnp, Common.murl, Common.cs, Common.rd, Common.bc));
        // Both interstitials already exist once the config is in, before any looper time has
        // passed.
        assertNotNull(SplashScreen.ADMOBInterstitialAd);
        assertNotNull(SplashScreen.FBinterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        // The Audience Network ad loads with the splash's listener, which hears its "no fill".
        assertTrue(ShadowLog.getLogsForTag(SplashScreen.TAG).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad failed to load: No fill")));
        // Nothing has been started yet, because the hand-off waits for the five-second head start.
        assertNull(Support.next(splash));

        assertEquals(TapToStartActivity.class.getName(), afterHeadStart(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensTheMainScreenWhenCsIsAnythingElse() throws Exception {
        // Any value of cs other than "1", here "0", hands off to MainActivity at the same
        // five-second mark.
        SplashScreen splash = launchWithStorage(Support.config(asList("cs", "0"), emptyList()));
        Support.await(() -> "0".equals(Common.cs));
        assertEquals(MainActivity.class.getName(), afterHeadStart(splash));
    }

    @Test
    public void aFailedOrBrokenConfigFallsBackToTheStartScreenAfterSevenSeconds() throws Exception {
        // failed gets no config at all. It is settled before broken is served, so its request ran
        // while null was still the served config.
        SplashScreen failed = launchWithStorage(null);
        Support.settle();
        // broken adds an entry named cs with no value after ab1. banner_id still becomes "B" while
        // cs stays empty, so the entries before the bad one are applied.
        SplashScreen broken = launchWithStorage(Support.config(asList("ab1", "B"), emptyList())
                .replace("}],'apps'", "},{'ads_name':'cs'}],'apps'"));
        Support.await(() -> "B".equals(Common.banner_id));
        assertEquals("", Common.cs);
        // Neither splash has moved on at five seconds; both open the start screen only when the
        // await reaches their fallback.
        assertNull(afterHeadStart(broken));
        assertFalse(failed.isFinishing() || broken.isFinishing());

        Support.await(() -> failed.isFinishing() && broken.isFinishing());
        assertEquals(TapToStartActivity.class.getName(), Support.next(failed));
        assertEquals(TapToStartActivity.class.getName(), Support.next(broken));
    }

    @Test
    public void withoutNetworkOpensTheStartScreenAfterTwoSeconds() throws Exception {
        Support.network(-1, 0);
        SplashScreen splash = launchWithStorage(null);
        // Offline, the splash opens the start screen at exactly two seconds. At 1900 ms nothing
        // has started, and the further 100 ms reaches the 2000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(Support.next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TapToStartActivity.class.getName(), Support.next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksForStorageAndFetchesWithAFallbackTimerOnceAllowed() throws Exception {
        Support.serveConfig(Support.config(asList("ab1", "asked"), emptyList()));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(asList(STORAGE), asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Without a prior grant the splash only asks. After settle, banner_id is still empty even
        // though the served config would set it to "asked".
        Support.settle();
        assertEquals("", Common.banner_id);

        // Reading alone is enough, as it is for a permission found at the start.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The grant creates the timer and starts the fetch. Once the config has set banner_id,
        // isTimerStarted reads false.
        assertNotNull(splash.timer);
        Support.await(() -> "asked".equals(Common.banner_id));
        assertFalse(splash.isTimerStarted);
    }

    @Test
    public void finishesWhenStorageIsRefused() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // With both permissions denied, the splash finishes at once and never creates its timer.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertNull(splash.timer);
    }
}
