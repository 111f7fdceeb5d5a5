package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.LocationInfoProvider;
import app.flp.OrangePresenter;
import app.flp.OrangeViewDelegate;

@RunWith(RobolectricTestRunner.class)
public class DIDILocationManagerTest {

    private final List<DIDILocation> fixes = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final DIDILocationListener listener = new DIDILocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            fixes.add(location);
        }

        @Override
        public void onLocationError(int errNo, ErrInfo errInfo) {
            errors.add(errNo);
        }
    };

    private static void fix(LocationManager manager, double lat, double lng, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(time);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixesReachListenersUntilRemovedAndAreDescribed() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DIDILocationManager locations = DIDILocationManager.getInstance(app);

        assertEquals(ErrInfo.ERR_CODE_201, locations.requestLocationUpdates(listener, null));
        assertEquals(List.of(ErrInfo.ERR_CODE_201), errors);
        assertEquals("", new LocationInfoProvider().describeLocation(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DIDILocationUpdateOption option = locations.getDefaultLocationUpdateOption();
        option.setInterval(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        assertEquals(0, locations.requestLocationUpdates(listener, option));
        fix(manager, 39.9, 116.4, 1000L);
        assertEquals(1, fixes.size());
        // The fused-location presenter hands fixes on in the maps' datum (GCJ-02).
        assertTrue(OrangePresenter.getInstance(app) instanceof OrangeViewDelegate);
        double[] gcj = ly.CoordinateConverter.convert(116.4, 39.9, 0);
        assertEquals(gcj[1], fixes.get(0).getLatitude(), 1e-9);
        assertTrue(Math.abs(gcj[1] - 39.9) > 1e-3);
        assertTrue(fixes.get(0).isEffective());
        assertEquals(gcj[1] + "," + gcj[0] + ",5.0,0.0,0.0,0.0,1000,N,gps", new LocationInfoProvider().describeLocation(app));

        locations.removeLocationUpdateListener(listener);
        fix(manager, 40.0, 116.5, 2000L);
        assertEquals(1, fixes.size());
        assertNull(new LocationInfoProvider().describeLocation(null));
    }

    @Test
    public void unknownPluginAliasFallsBackToTheDefaultPlugin() {
        assertTrue(DLocationPlugin.Companion.getPluginByAlias(DLocationPlugin.ALIAS_DIDI_RTK) instanceof DefaultDLocationPlugin);
    }
}
