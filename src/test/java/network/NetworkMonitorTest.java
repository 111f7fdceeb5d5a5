package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didi.mapbizinterface.protobuf.NetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void reportsWifiAndLostConnection() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkMonitor monitor = new NetworkMonitor();
        monitor.init(context);

        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkState.NET_WIFI, monitor.getNetworkState());
        assertTrue(monitor.isNetworkAvailable());
        assertTrue(monitor.isWifiConnected());

        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(monitor.isWifiConnected());
        assertEquals(-1, monitor.getSignalLevel());
    }
}
