package com.didi.flp.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.flp.OrangePresenter;
import vdr.SensorListenerContract;

@RunWith(RobolectricTestRunner.class)
public class VdrLocationTest {
    private final List<DIDILocation> fixes = new ArrayList<>();

    private static void fix(LocationManager manager, double lat, double lng, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000L);
        shadowOf(manager).simulateLocation(fix);
    }

    private void awaitFixes(int count) throws InterruptedException {
        for (int i = 0; i < 200 && fixes.size() < count; i++) {
            Thread.sleep(10); // the engine runs on the VDR thread
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void v3EngineFusesDeviceFixesWhileSensorsFeedIt() throws Exception {
        OrangePresenter before = OrangePresenter.instance;
        List<Omega.Event> events = new ArrayList<>(Omega.getTrackedEvents());
        Apollo.setDataProvider(name -> "flp_v3_enable".equals(name) ? "{\"allow\":1}" : null);
        OrangePresenter.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        DIDILocationListener listener = new DIDILocationListener() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                fixes.add(location);
            }

            @Override
            public void onLocationError(int errNo, ErrInfo errInfo) {
            }
        };
        try {
            DIDILocationManager locations = DIDILocationManager.getInstance(app);
            assertTrue(OrangePresenter.getInstance(app) instanceof V3Presenter);
            assertTrue(DLocationPlugin.Companion.getPluginByAlias(DLocationPlugin.ALIAS_DIDI_VDR) instanceof VDRLocationPlugin);
            assertEquals(0, locations.requestLocationUpdates(listener, null));
            assertTrue(shadowOf(sensors).hasListener(SensorListenerContract.getInstance()));

            fix(manager, 39.9, 116.4, 10_000L);
            awaitFixes(1);
            assertEquals(1, fixes.size());
            assertEquals("vdr", fixes.get(0).getProvider());
            double[] gcj = ly.CoordinateConverter.convert(116.4, 39.9, 0);
            assertEquals(gcj[1], fixes.get(0).getLatitude(), 1e-9);

            // A fused fix that is not a number is reported and not handed on.
            Location nan = new Location(LocationManager.GPS_PROVIDER);
            nan.setLatitude(Double.NaN);
            nan.setTime(20_000L);
            LocationDataCenter.INSTANCE.updateLocation(nan);
            boolean reported = false;
            for (int i = 0; i < 200 && !reported; i++) {
                Thread.sleep(10);
                List<Omega.Event> now = new ArrayList<>(Omega.getTrackedEvents());
                now.removeAll(events);
                for (Omega.Event event : now) {
                    reported |= event.name.equals(presenter.OrangePresenter.ABNORMAL_FUSE_RESULT_EVENT)
                            && "Nan".equals(event.attrs.get("reason"));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(reported);
            assertEquals(1, fixes.size());

            locations.removeLocationUpdateListener(listener);
            assertFalse(shadowOf(sensors).hasListener(SensorListenerContract.getInstance()));
        } finally {
            DIDILocationManager.getInstance(app).removeLocationUpdateListener(listener);
            Apollo.setDataProvider(null);
            OrangePresenter.instance = before;
        }
    }
}
