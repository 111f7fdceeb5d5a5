package apollo.ip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class IpAddressMapperTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
        IpAddressMapper.INSTANCE.resetApolloConfig();
    }

    private static LinkProperties link(String... addresses) throws Exception {
        LinkProperties properties = new LinkProperties();
        Constructor<LinkAddress> address = LinkAddress.class.getConstructor(String.class);
        for (String a : addresses) {
            LinkProperties.class.getMethod("addLinkAddress", LinkAddress.class).invoke(properties, address.newInstance(a));
        }
        return properties;
    }

    @Test
    public void ipv6OnlyLinkWithNat64PrefixMapsIpv4Addresses() throws Exception {
        Apollo.setDataProvider(name -> HHDriverApplication.IP_MAPPING_TOGGLE.equals(name) ? "{\"allow\":1}" : null);
        MapConfig2.INSTANCE.setApolloName(HHDriverApplication.IP_MAPPING_TOGGLE);
        LinkProperties properties = link("2001:db8::5/64");
        properties.setNat64Prefix(new IpPrefix("64:ff9b::/96"));

        Nat64Updater.INSTANCE.update(properties);

        InetAddress mapped = IpAddressMapper.INSTANCE.mapAddress(InetAddress.getByName("192.0.2.1"));
        assertEquals(InetAddress.getByName("64:ff9b::c000:201"), mapped);
        assertEquals(HHDriverApplication.IP_MAPPING_TOGGLE, IpAddressMapper.INSTANCE.getDebugInfo().get(0));
    }

    @Test
    public void linkWithIpv4AddressIsNotMapped() throws Exception {
        Apollo.setDataProvider(name -> "{\"allow\":1}");
        MapConfig2.INSTANCE.setApolloName(HHDriverApplication.IP_MAPPING_TOGGLE);
        LinkProperties properties = link("2001:db8::5/64", "192.168.1.5/24");
        properties.setNat64Prefix(new IpPrefix("64:ff9b::/96"));
        assertFalse(Ipv6OnlyChecker.INSTANCE.isIpv6Only(properties));
        assertTrue(Ipv6OnlyChecker.INSTANCE.isIpv6Only(link("2001:db8::5/64")));

        Nat64Updater.INSTANCE.update(properties);

        InetAddress v4 = InetAddress.getByName("192.0.2.1");
        assertSame(v4, IpAddressMapper.INSTANCE.mapAddress(v4));
    }

    @Test
    public void toggleOffLeavesAddressesAlone() throws Exception {
        InetAddress v4 = InetAddress.getByName("192.0.2.1");
        assertSame(v4, IpAddressMapper.INSTANCE.mapAddresses(java.util.Collections.singletonList(v4)).get(0));
        assertEquals("", IpAddressMapper.INSTANCE.getDebugInfo().get(0));
    }
}
