package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.MapManager;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import map.config2.MapVendorConfig;

@RunWith(RobolectricTestRunner.class)
public class MapStartTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
    }

    @Test
    public void appStartStartsTheMapWithTheDriverAsItIsWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MapVendor.DIDI, MapManager.getInstance().getMapVendor());
        app.getSharedPreferences(BusinessSwitchHolder.PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", "tk-1").putString("uid", "42").commit();

        SugDriverInfo info = MapManager.getInstance().getDriverInfo();
        assertEquals("tk-1", info.token);
        assertEquals("42", info.driverId);
        assertEquals(598, info.productId);
        assertEquals(3000, info.roadDestDist);
        assertEquals("0", info.bizType);

        app.getSharedPreferences(BusinessSwitchHolder.PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", "tk-2").commit();
        assertEquals("tk-2", MapManager.getInstance().getDriverInfo().token);
    }

    @Test
    public void vendorFollowsTheProcessAndItsToggle() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(MapVendorConfig.gsuiPackage);
        assertEquals(MapVendor.DIDI, MapVendorConfig.selectMapVendor(MapVendor.GOOGLE, app));
        Apollo.setDataProvider(name -> MapVendorConfig.newMapTypeToggle.equals(name) ? "{\"allow\":1}" : null);
        assertEquals(MapVendor.TENCENT, MapVendorConfig.selectMapVendor(MapVendor.GOOGLE, app));

        ShadowApplication.setProcessName(MapVendorConfig.psngerPackage);
        assertEquals(MapVendor.DIDI, MapVendorConfig.selectMapVendor(MapVendor.DMAP_ONLY, app));

        ShadowApplication.setProcessName("com.other.app");
        assertEquals(MapVendor.GOOGLE, MapVendorConfig.selectMapVendor(MapVendor.GOOGLE, app));
        assertEquals(MapVendor.DIDI, MapVendorConfig.selectMapVendor(null, null));
        assertEquals("", MapVendorConfig.getNaviFeature());
    }
}
