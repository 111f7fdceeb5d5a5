package com.didichuxing.apollo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class ApolloTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
    }

    @Test
    public void givenToggleIsOnAndAbsentToggleIsOff() {
        Apollo.initCore(RuntimeEnvironment.getApplication());
        Apollo.setDataProvider(name -> "map_zoom".equals(name) ? "{\"allow\":1,\"params\":{\"zoom\":18}}" : null);

        assertFalse(Apollo.getToggle("absent").allow());
        IToggle toggle = Apollo.getToggle("map_zoom");
        assertTrue(toggle.allow());
        assertEquals(18, (int) toggle.getExperiment().getParam("zoom", 17));
    }

    @Test
    public void initCoreStartsDeviceInfoForTheRunningApp() {
        Context app = RuntimeEnvironment.getApplication();
        Apollo.initCore(app);

        assertEquals("com.peltelin.driver", DeviceInfo.getPackageName());
        assertEquals("1.0", DeviceInfo.getAppVersion());
    }
}
