/*
 * Exercises TapToStartActivity under Robolectric with three served apps: a Play Store link, a web
 * page and Music Player. Music Player's logo path is one that the test expects to keep the default
 * drawable. setUp builds the screen once per test after serving that config. The grid is checked
 * through its laid-out children, whose names scroll as marquees and whose logos replace the
 * bundled drawable once they load. Started intents are compared by class name, or by action and
 * data string. The last test makes Robolectric refuse intents that no registered activity
 * resolves, so the fallbacks for such links can be seen.
 */
package video.downloader.best.status.video.localads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.Support;
import video.downloader.best.status.video.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class TapToStartActivityTest {
    /**
     * Used as the first app's link. Tapping that tile must start a VIEW intent with exactly this
     * URL.
     */
    private static final String NOTES = "https://play.google.com/store/apps/details?id=com.example.notes";
    private TapToStartActivity screen;

    @Before
    public void setUp() throws Exception {
        Support.serveConfig(Support.config(Collections.<String>emptyList(), asList("Notes Keeper", "logos/notes.png", NOTES,
                "Photo Frames", "logos/frames.png", "https://example.com/frames", "Music Player", "logos/none.png", "https://example.com/music")));
        screen = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
    }

    @Test
    public void showsThePromotedAppsWithNameAndLogoAndOpensOneOnATap() throws Exception {
        RecyclerView grid = screen.findViewById(R.id.ad_recycle_view_trending);
        // Waiting for three children means all three tiles are laid out, which is more than the
        // adapter being set.
        Support.await(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With a config that has no ads entries, the native ad template stays GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.admobnativetemplate).getVisibility());
        TextView name = grid.getChildAt(0).findViewById(R.id.appname);
        assertEquals("Notes Keeper", name.getText().toString());
        assertEquals("Music Player", ((TextView) grid.getChildAt(2).findViewById(R.id.appname)).getText().toString());
        // A TextView marquee scrolls only while the view is selected, so the name must be both
        // selected and set to MARQUEE.
        assertTrue(name.isSelected());
        assertEquals(TextUtils.TruncateAt.MARQUEE, name.getEllipsize());

        ImageView logo = grid.getChildAt(0).findViewById(R.id.appicon);
        // Robolectric bitmaps carry a description of their source. The first logo counts as loaded
        // once its description no longer names the bundled logo drawable.
        Support.await(() -> !description(logo).contains(":drawable/logo"));
        // The logo drawable stays where the server has no logo.
        assertTrue(description(grid.getChildAt(2).findViewById(R.id.appicon)).contains(":drawable/logo"));

        grid.getChildAt(0).performClick();
        assertEquals("android.intent.action.VIEW " + NOTES, Support.next(screen));
    }

    /**
     * The cast assumes a BitmapDrawable, so any other kind of drawable would make this throw
     * ClassCastException instead of failing an assertion.
     */
    private static String description(ImageView image) {
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void eachButtonOpensItsScreenOrPage() {
        // The privacy button's VIEW intent is compared with whatever Common.pnp holds, so it is
        // set before the click.
        Common.pnp = "https://ads-api.example/adsm/privacy.html";
        screen.findViewById(R.id.iv_create).performClick();
        assertEquals(MainActivity.class.getName(), Support.next(screen));
        screen.findViewById(R.id.new_ads).performClick();
        assertEquals(New_ads.class.getName(), Support.next(screen));
        screen.findViewById(R.id.gamzop).performClick();
        assertEquals(Gamezop.class.getName(), Support.next(screen));
        screen.findViewById(R.id.ic_privacy).performClick();
        assertEquals("android.intent.action.VIEW " + Common.pnp, Support.next(screen));
        screen.findViewById(R.id.ic_rate).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=" + Support.PACKAGE, Support.next(screen));
        screen.onBackPressed();
        // Back from the start screen opens the exit screen instead of closing.
        assertEquals(AdViewExitActivity.class.getName(), Support.next(screen));

        screen.findViewById(R.id.ic_share).performClick();
        // Share goes through a chooser, so the share intent is read from the chooser's
        // EXTRA_INTENT. The two spaces before the link are part of the expected text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Video Downloader", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Install this cool application:  https://play.google.com/store/apps/details?id=" + Support.PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksThatNoAppTakesFallBackToTheWebPageOrTheChooser() throws Exception {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Support.PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // The system's chooser takes any intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        screen.findViewById(R.id.ic_rate).performClick();
        assertEquals("android.intent.action.VIEW " + web.getData(), Support.next(screen));

        RecyclerView grid = screen.findViewById(R.id.ad_recycle_view_trending);
        Support.await(() -> grid.getChildCount() == 3);
        // Music Player's https link has no handler, so the tap wraps it in a chooser instead.
        grid.getChildAt(2).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://example.com/music", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }
}
