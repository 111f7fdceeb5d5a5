package com.didi.sdk.business.core.locationreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.TrackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
    private static final String PHONE = "13800000000";

    private int reports;

    private static void fix(LocationManager manager, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(116.4);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineDriverTrackIsStoredPausedFlushedWithFilteredOrders() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getSharedPreferences(BusinessSwitchHolder.PREFS, 0).edit().putString("phone", PHONE).apply();
        LocationReportBusinessService report = LocationReportBusinessService.getInstance();
        report.init();
        IReportListener listener = () -> reports++;
        report.addReportListener(listener);

        // The business switch is off: going online collects nothing.
        CollectLocationInfoManager.getInstance().onEndOn(true);
        fix(manager, 39.90);
        assertEquals(0, TrackManager.flush(PHONE, 500));

        app.getSharedPreferences(BusinessSwitchHolder.PREFS, 0).edit().putBoolean("location_report_enabled", true).apply();
        CollectLocationInfoManager.getInstance().onEndOn(true);
        fix(manager, 39.91);
        fix(manager, 39.92);
        report.pauseReport();
        fix(manager, 39.93);

        FilterOrderManager filters = new FilterOrderManager();
        FilterReportModelI model = new FilterReportModelI() { };
        filters.addListener(new FilterListener() {
            @Override
            public boolean shouldFilter(BroadOrderI order) {
                return order.getOrderId().startsWith("far");
            }

            @Override
            public InterceptCode getInterceptCode() {
                return new InterceptCode(7);
            }

            @Override
            public FilterReportModelI getReportModel() {
                return model;
            }
        });
        assertTrue(filters.handleOrder(() -> "far-1"));
        assertFalse(filters.handleOrder(() -> "near-1"));
        assertTrue(filters.handleOrder(null));
        assertSame(model, filters.getReportModel(new FilterOrderI() {
            @Override
            public String getOrderId() {
                return "far-1";
            }

            @Override
            public int getInterceptCode() {
                return 7;
            }
        }));

        assertEquals(2, TrackManager.flush(PHONE, 500)); // the point while paused is not kept
        CollectLocationInfoManager.getInstance().onEndOff(true, null);
        assertEquals(1, reports);
        report.removeReportListener(listener);
        assertTrue(report.getReportListeners().isEmpty());
        assertNull(new FilterOrderManager().getReportModel(null));
    }
}
