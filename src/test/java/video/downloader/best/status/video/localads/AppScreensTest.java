/*
 * Runs the app-list screens (more apps, exit, thank you) and the games page under Robolectric
 * against the config that setUp serves through Support before each test. Each list test builds one
 * activity and reads its RecyclerView's adapter through apps. It then presses a button or back and
 * compares what Support.next reports with the expected screen's class name. The HTTP-error tests
 * replace the config with null, wait for the screen to finish on its own, and only then check
 * which screen it opened. A test that calls serveConfig itself does so before building its
 * activity, so its config is the one that screen reads.
 */
package video.downloader.best.status.video.localads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.Support;
import video.downloader.best.status.video.activity.MainActivity;

/** The more-apps, exit, thank-you and games screens. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * Flat triples of name, logo path and link for two apps. apps compares only names with links,
     * so the logo paths matter only to the missing-logo test, which edits one of them out of the
     * served text.
     */
    private static final List<String> APPS = asList("Notes Keeper", "logos/notes.png", "https://example.com/notes",
            "Photo Frames", "logos/frames.png", "https://example.com/frames");

    @Before
    public void setUp() throws Exception {
        // No ads entries, only the two apps; tests that need another config serve it again before
        // building their screen.
        Support.serveConfig(Support.config(Collections.<String>emptyList(), APPS));
    }

    private static List<String> apps(Activity screen, int grid) throws Exception {
        RecyclerView view = screen.findViewById(grid);
        Support.await(() -> view.getAdapter() != null);
        List<String> apps = new ArrayList<>();
        for (appsModel app : ((appAdapter) view.getAdapter()).list) {
            apps.add(app.getApp_name() + " " + app.getApp_link());
        }
        return apps;
    }

    @Test
    public void moreAppsShowsTheServersAppsAndGoesBackToTheStartScreen() throws Exception {
        New_ads screen = Robolectric.buildActivity(New_ads.class).setup().get();
        assertEquals(asList("Notes Keeper https://example.com/notes", "Photo Frames https://example.com/frames"),
                apps(screen, R.id.ad_recycle_view_trending));
        RecyclerView grid = screen.findViewById(R.id.ad_recycle_view_trending);
        // The more-apps grid lays the apps out in three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        screen.onBackPressed();
        assertEquals(TapToStartActivity.class.getName(), Support.next(screen));
    }

    @Test
    public void anAppWithoutALogoLeavesTheGridEmpty() throws Exception {
        // Removing Photo Frames' app_logo key leaves the whole list unset, not just that one app.
        // After settle the adapter is still null, rather than holding Notes Keeper alone.
        Support.serveConfig(Support.config(Collections.<String>emptyList(), APPS).replace("'app_logo':'logos/frames.png',", ""));
        New_ads screen = Robolectric.buildActivity(New_ads.class).setup().get();
        Support.settle();
        assertNull(((RecyclerView) screen.findViewById(R.id.ad_recycle_view_trending)).getAdapter());
    }

    @Test
    public void exitScreenShowsAppsAndLeadsOnToThankYouOrBackToStart() throws Exception {
        AdViewExitActivity screen = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        assertEquals(2, apps(screen, R.id.ad_recycle_view).size());
        screen.findViewById(R.id.yes).performClick();
        assertEquals(ThankYouActivity.class.getName(), Support.next(screen));
        // No goes back to the start screen, while yes goes on to the thank-you screen.
        screen.findViewById(R.id.no).performClick();
        assertEquals(TapToStartActivity.class.getName(), Support.next(screen));
        // Back behaves like yes and opens the thank-you screen. After all three steps the exit
        // screen itself is still not finishing.
        screen.onBackPressed();
        assertEquals(ThankYouActivity.class.getName(), Support.next(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void exitScreenOpensTheMainScreenOnAnHttpError() throws Exception {
        // A null config makes the fetch fail. The exit screen then finishes and opens
        // MainActivity, so the test polls isFinishing before it reads the next screen.
        Support.serveConfig(null);
        AdViewExitActivity screen = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        Support.await(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), Support.next(screen));
    }

    @Test
    public void thankYouShowsABannerAndARowOfAppsAndClosesOnYes() throws Exception {
        // Set before the activity is built, so the value is already in place when the screen adds
        // its AdView as the first child of adMobView.
        Common.banner_id = "banner";
        ThankYouActivity screen = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        RelativeLayout banner = screen.findViewById(R.id.adMobView);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(2, apps(screen, R.id.ad_recycle_view).size());
        // The same app list is laid out here as a single horizontal row: a GridLayoutManager with
        // one span in HORIZONTAL orientation.
        GridLayoutManager row = (GridLayoutManager) ((RecyclerView) screen.findViewById(R.id.ad_recycle_view)).getLayoutManager();
        assertEquals(RecyclerView.HORIZONTAL, row.getOrientation());
        assertEquals(1, row.getSpanCount());

        screen.findViewById(R.id.no).performClick();
        assertEquals(TapToStartActivity.class.getName(), Support.next(screen));
        // Back from the thank-you screen opens the exit screen. Yes closes this screen instead of
        // starting another.
        screen.onBackPressed();
        assertEquals(AdViewExitActivity.class.getName(), Support.next(screen));
        screen.findViewById(R.id.yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thankYouOpensTheStartScreenOnAnHttpError() throws Exception {
        // On the same failure the thank-you screen falls back to the start screen, where the exit
        // screen opens MainActivity.
        Support.serveConfig(null);
        ThankYouActivity screen = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        Support.await(screen::isFinishing);
        assertEquals(TapToStartActivity.class.getName(), Support.next(screen));
    }

    @Test
    public void gamesOpenTheirPageInsideTheAppWithJavaScriptAndZoom() {
        Gamezop screen = Robolectric.buildActivity(Gamezop.class).setup().get();
        WebView web = screen.findViewById(R.id.gamezopweb);
        // Robolectric's ShadowWebView records the last URL passed to loadUrl and the client that
        // was set, so no page is really fetched.
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        // The client returns false, so the WebView loads the game link itself and game pages open
        // inside the app rather than in another app.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.gamezop.com/game"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
