/*
 * Checks Connectivity's two answers under network states set through Support.network, which takes
 * a connection type and a mobile subtype. Wi-Fi and LTE count as connected and fast, EDGE as
 * connected but not fast, and type -1 as neither. The states are switched in turn within one test,
 * so each check sees only the latest call.
 */
package video.downloader.best.status.video.localads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.downloader.best.status.video.Support;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wifiAndLaterMobileNetworksAreFastAndSlowOnesOnlyConnected() {
        Support.network(ConnectivityManager.TYPE_WIFI, 0);
        assertTrue(Connectivity.isConnected(context) && Connectivity.isConnectedFast(context));
        Support.network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertTrue(Connectivity.isConnectedFast(context));
        Support.network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertTrue(Connectivity.isConnected(context));
        assertFalse(Connectivity.isConnectedFast(context));
        Support.network(-1, 0);
        assertFalse(Connectivity.isConnected(context) || Connectivity.isConnectedFast(context));
    }
}
