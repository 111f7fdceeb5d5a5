package com.didiglobal.teemo;

import static org.junit.Assert.assertEquals;

import android.net.LinkProperties;
import android.net.Network;
import android.net.ProxyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class TeemoTest {

    @Test
    public void linkChangeKeepsVpnAndProxyAndResetsTheObserver() {
        Observer.getInstance().setCount(3);
        Observer.getInstance().getPages().add("home");
        LinkProperties properties = new LinkProperties();
        properties.setInterfaceName("tun0");
        properties.setHttpProxy(ProxyInfo.buildDirectProxy("proxy.local", 8080));
        Network network = ShadowNetwork.newInstance(7);
        NetworkMonitor.NetworkChangeCallback callback = new NetworkMonitor.NetworkChangeCallback();

        callback.onLinkPropertiesChanged(network, properties);
        assertEquals("tun0", NetworkMonitor.INSTANCE.getVpnInterface());
        assertEquals("proxy.local:8080", NetworkMonitor.INSTANCE.getProxy());
        assertEquals(0, Observer.getInstance().getCount());
        assertEquals(0, Observer.getInstance().getPages().size());

        properties.setInterfaceName("wlan0");
        callback.onLinkPropertiesChanged(network, properties);
        assertEquals("", NetworkMonitor.INSTANCE.getVpnInterface());
        callback.onLost(network);
        assertEquals("", NetworkMonitor.INSTANCE.getProxy());
    }

    @Test
    public void rttConfigKeepsValuesAboveTheirBounds() {
        RttConfig config = new RttConfig();
        assertEquals(7000, config.getFailedRequestRTT());
        config.setFailedRequestRTT(10);
        assertEquals(1000, config.getFailedRequestRTT());
        config.setHttpRttEffectiveBodySize(100);
        assertEquals(1024, config.getHttpRttEffectiveBodySize());
        assertEquals(1.0, config.getTransRTTCoefficient(), 0.0);
    }
}
