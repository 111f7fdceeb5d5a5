package com.didi.vdr.v2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import report.VdrReporter;
import vdr.SensorListenerContract;

@RunWith(RobolectricTestRunner.class)
public class DidiVDRLocationProviderTest {

    @Test
    public void theMenuStartsTheVdrOnTheGpsFixAndItsClockFollowsTheAcceleration() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setBearing(90);
        fix.setTime(1_000_000L);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(home.get()).clickMenuItem(R.id.menu_location_vdr);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VDR 1000000,116.4,39.9,0.0,0.0,0.0,90.0,1.0,0,0", ShadowToast.getTextOfLatestToast());
        home.destroy();

        // The sensors' clock: a first sample (no gap) is dropped, a 20 ms gap moves the location's time.
        DidiVDRLocationProvider vdr = new DidiVDRLocationProvider(app, new Handler(Looper.getMainLooper()));
        vdr.setPhoneType("robolectric");
        vdr.start();
        vdr.updateGps(fix);
        vdr.sensorListener.onAcce(new float[] {0, 0, 9.8f, SensorListenerContract.NO_GAP});
        vdr.sensorListener.onAcce(new float[] {0, 0, 9.8f, 20_000});
        DidiVDRLocation location = vdr.getLocation();
        vdr.stop();
        assertNotNull(location);
        assertEquals(1_000_020L, location.ts);
        assertEquals(null, vdr.getLocation());
    }

    @Test
    public void aFixAboveTwoThousandMetresKeepsItsAltitude() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.65);
        fix.setLongitude(91.1);
        fix.setAltitude(3650);
        fix.setTime(1_000_000L);
        DidiVDRLocationProvider vdr = new DidiVDRLocationProvider(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        vdr.setPhoneType("robolectric");
        vdr.start();
        vdr.updateGps(fix);
        DidiVDRLocation location = vdr.getLocation();
        vdr.stop();
        assertEquals(3650.0, location.pos[2], 0);
    }

    @Test
    public void theTcnModelIsRefusedWithoutLicenceAndAMissingOneIsRetriedThreeTimes() throws Exception {
        File model = File.createTempFile("tcn", ".model");
        Files.write(model.toPath(), new byte[] {1, 2, 3});
        assertEquals(-1, tcnFailure("3," + model.getPath()));
        assertEquals(-3, tcnFailure("3," + model.getPath() + ".missing"));
    }

    /** Makes a provider with the TCN switch on for that source and gives its last TCN failure. */
    private static int tcnFailure(String source) {
        List<Omega.Event> before = Omega.getTrackedEvents();
        Apollo.setDataProvider(name -> "vdr_global_switch".equals(name) ? "{\"allow\":1}"
                : "vdrsdk_tcn".equals(name) ? "{\"allow\":1,\"params\":{\"source\":\"" + source + "\"}}" : null);
        try {
            new DidiVDRLocationProvider(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        } finally {
            Apollo.setDataProvider(null);
        }
        List<Omega.Event> events = new ArrayList<>(Omega.getTrackedEvents());
        events.removeAll(before);
        Integer errNo = null;
        for (Omega.Event event : events) {
            if (event.name.equals(VdrReporter.EVENT_TCN_LOAD)) errNo = (Integer) event.attrs.get("err_no");
        }
        assertNotNull(errNo);
        return errNo;
    }
}
