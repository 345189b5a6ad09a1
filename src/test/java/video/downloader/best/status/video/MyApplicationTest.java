/*
 * Robolectric creates the manifest's application before the test runs, so MyApplication's startup
 * has already happened. The test reads back the last message logged under each tag: the audience
 * network initialized, an empty test-device list, and a subscription to the topic all.
 */
package video.downloader.best.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Takes the newest entry for the tag; a tag with no entries makes get(-1) throw rather than
     * return null.
     */
    private static String lastLog(String tag) {
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void startsTheAdNetworkWithoutTestDevicesAndSubscribesToAll() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("initialized", lastLog("AudienceNetworkAds"));
        assertEquals("test devices: []", lastLog("AdSettings"));
        assertEquals("subscribed to topic all", lastLog("FirebaseMessaging"));
    }
}
