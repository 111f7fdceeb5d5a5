package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.omega.sdk.Omega;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GpsInterruptionTest {
    private final List<Omega.Event> before = new ArrayList<>(Omega.getTrackedEvents());

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
    }

    private List<Map<String, Object>> events(String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Omega.Event> now = new ArrayList<>(Omega.getTrackedEvents());
        now.removeAll(before);
        for (Omega.Event event : now) if (event.name.equals(name)) found.add(event.attrs);
        return found;
    }

    private static void fix(LocationManager manager, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000L);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gapBetweenGpsFixesIsReportedWithSatellitesAndProviderSwitching() {
        Apollo.setDataProvider(name -> ApolloProxy.GPS_OMEGA_TOGGLE.equals(name)
                ? "{\"allow\":1,\"params\":{\"interruption_threshold_sec\":10}}" : null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DIDILocationManager locations = DIDILocationManager.getInstance(app);
        DIDILocationListener listener = new DIDILocationListener() {
            @Override
            public void onLocationChanged(com.didichuxing.bigdata.dp.locsdk.DIDILocation location) {
            }

            @Override
            public void onLocationError(int errNo, com.didichuxing.bigdata.dp.locsdk.ErrInfo errInfo) {
            }
        };
        DIDILocationUpdateOption option = locations.getDefaultLocationUpdateOption();
        option.setInterval(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        locations.requestLocationUpdates(listener, option);

        shadowOf(manager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 40f, 45f, 90f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 30f, 30f, 180f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 3, 20f, 10f, 270f, false, false, false, false, 0f, false, 0f)
                .build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GpsInterruptionOmegaUtils.statusMessage.contains("fix_loc_satellite_num:2,gps_signal_level:30.0,total_satellite_num:3"));

        fix(manager, 100_000L);
        fix(manager, 105_000L); // 5 s: within the threshold
        assertTrue(events(GpsInterruptionOmegaUtils.GPS_INTERRUPTION_EVENT).isEmpty());
        fix(manager, 120_000L); // 15 s without GPS
        List<Map<String, Object>> gaps = events(GpsInterruptionOmegaUtils.GPS_INTERRUPTION_EVENT);
        assertEquals(1, gaps.size());
        assertEquals(15_000L, gaps.get(0).get("gps_interruption_time"));
        assertEquals(2, gaps.get(0).get("fix_loc_satellite_num"));

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> switched = events(GpsInterruptionOmegaUtils.GPS_PROVIDER_STATUS_EVENT);
        assertEquals("0", switched.get(switched.size() - 1).get("gps_provider_status"));
        locations.removeLocationUpdateListener(listener);
    }
}
