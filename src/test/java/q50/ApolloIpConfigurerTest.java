package q50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import apollo.ip.DefaultConfig;
import apollo.ip.IpAddressMapper;
import apollo.ip.MapConfig2;

@RunWith(RobolectricTestRunner.class)
public class ApolloIpConfigurerTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
        MapConfig2.INSTANCE.setApolloName("");
    }

    @Test
    public void appStartPinsTheNat64PrefixThatMappingUsesOnceItsToggleIsOn() throws Exception {
        DefaultConfig config = IpAddressMapper.INSTANCE.getApolloConfig();
        assertTrue(config.isEnabled());
        assertEquals("64:99fb::", config.getPrefix());
        assertTrue(MapConfig2.INSTANCE.isEnableLog());
        assertEquals(10000L, MapConfig2.INSTANCE.getTimeoutMs());

        InetAddress v4 = InetAddress.getByName("10.1.2.3");
        // toggle off: addresses pass unchanged
        assertEquals(v4, IpAddressMapper.INSTANCE.mapAddress(v4));
        MapConfig2.INSTANCE.setApolloName("ip_mapping");
        Apollo.setDataProvider(name -> "ip_mapping".equals(name) ? "{\"allow\":1}" : null);
        assertEquals(InetAddress.getByName("64:99fb::a01:203"), IpAddressMapper.INSTANCE.mapAddress(v4));

        config.setHost("");
        config.load();
        assertEquals(v4, IpAddressMapper.INSTANCE.mapAddress(v4));
    }
}
