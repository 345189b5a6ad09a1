/*
 * Checks the app's generated data binding mapper from outside. Each of the 24 listed layouts,
 * inflated from the real resources, must yield its own BindingImpl rooted at the inflated view,
 * and its tag must map back to the layout id. The tests also cover refusals for untagged, wrongly
 * tagged and unknown views, and the mapper's answers for layout tags, BR ids and its single
 * dependency.
 */
package video.downloader.best.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Resource names of every bound layout; each must exist in the app, since getIdentifier
     * answers 0 for an unknown name and inflating 0 fails.
     */
    private static final String[] LAYOUTS = {"activity_chingari", "activity_facebook", "activity_full_view",
            "activity_gallery", "activity_instagram", "activity_josh", "activity_likee", "activity_login",
            "activity_main", "activity_mitron", "activity_roposo", "activity_sharechat", "activity_snackvideo",
            "activity_tik_tok", "activity_twitter", "activity_webview", "activity_whatsapp", "fragment_history",
            "fragment_whatsapp_image", "item_download", "item_user_list", "items_file_view",
            "items_whatsapp_view", "layout_how_to"};

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyLayoutGivesItsBinding() {
        for (String name : LAYOUTS) {
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            View root = LayoutInflater.from(context).inflate(layout, null);
            ViewDataBinding binding = mapper.getDataBinder(null, root, layout);
            StringBuilder type = new StringBuilder();
            // Builds the class name by capitalising each underscore-separated word, so
            // activity_tik_tok gives ActivityTikTok and hence ActivityTikTokBindingImpl. An empty
            // word, as from a double underscore, would throw at charAt(0).
            for (String word : name.split("_")) {
                type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            assertSame(root, binding.getRoot());
            // The inflated root carries the tag layout/<name>_0, and the mapper must resolve that
            // tag to the same layout id.
            assertEquals(layout, mapper.getLayoutId("layout/" + name + "_0"));
        }
    }

    @Test
    public void refusesViewsWithoutOrWithTheWrongTagAndKnowsNoOtherLayout() {
        View view = new View(context);
        // A layout the mapper does not know yields null before the tag is looked at, while a known
        // layout on an untagged view throws.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash));
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag naming another layout is rejected with a message naming both the expected layout
        // and the tag received.
        view.setTag("layout/activity_login_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_main is invalid. Received: layout/activity_login_0", e.getMessage());
        }
        // The overload taking an array of root views answers null for this layout.
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_login));
    }

    @Test
    public void answersLayoutIdsBrIdsAndDependencies() {
        // Null and unknown tags both give 0; BR._all converts to its name while id 1 converts to
        // null; the base adapters' mapper is the one dependency.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_0"));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertNull(mapper.convertBrIdToString(1));
        assertEquals(1, mapper.collectDependencies().size());
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
