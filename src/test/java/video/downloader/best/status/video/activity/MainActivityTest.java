/*
 * Runs MainActivity against the ad server on the tests' data. It checks the binding's views, the
 * two banners served into the slider, and what a click on a page does.
 */
package video.downloader.best.status.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.Support;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheServersBannersInTheSliderAndABannerAd() throws Exception {
        // The server must be up before setup, since onCreate sends its request at once.
        Support.data();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SliderView slider = main.findViewById(R.id.imageSlider);
        assertSame(slider, main.binding.imageSlider);
        assertEquals(View.VISIBLE, main.binding.adView.getVisibility());

        // The reply arrives asynchronously, so the looper is run until the adapter is set and both
        // pages are laid out.
        Support.await(() -> slider.getAdapter() != null && slider.getChildCount() == 2);
        assertEquals(2, slider.getAdapter().getCount());
        View page = slider.getChildAt(0);
        assertEquals("Keep your notes in one place", ((TextView) page.findViewById(R.id.tv_auto_image_slider)).getText().toString());
        assertEquals("Frame your best photos",
                ((TextView) slider.getChildAt(1).findViewById(R.id.tv_auto_image_slider)).getText().toString());

        // A click animates the page and starts a VIEW intent for that banner's store link, which
        // Support.next reads back as an action and an address.
        page.performClick();
        assertNotNull(page.getAnimation());
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.notes", Support.next(main));
    }
}
