package com.didi.sdk.foundation.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.LocationProvider;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class WebUtilsTest {

    private static final String PAGE_CONFIG = "{\"allow\":1,\"params\":{\"config\":"
            + "\"{\\\"h5.example/trip\\\":{\\\"removeConfig\\\":[\\\"token\\\"],\\\"addConfig\\\":[\\\"lat\\\",\\\"lng\\\",\\\"lat\\\"]}}\"}}";
    private static final String BRIDGE_CONFIG = "{\"allow\":1,\"params\":{\"config\":"
            + "\"{\\\"removeConfig\\\":[\\\"phone\\\",\\\"count\\\",\\\"ratio\\\"],\\\"addConfig\\\":[\\\"lng\\\"]}\"}}";

    private static void useConfig(Map<String, String> toggles) {
        Apollo.setDataProvider(toggles::get);
        Apollo.updateState();
    }

    @After
    public void clear() {
        useConfig(new HashMap<>());
    }

    /** A WebUtils of its own, listening to config changes from now on (another test may clear listeners). */
    private static WebUtils newWebUtils() throws Exception {
        java.lang.reflect.Constructor<WebUtils> constructor = WebUtils.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        LocationProvider.getInstance().onLocationChanged(location);
    }

    @Test
    public void rewriteUrlFollowsThePageConfig() throws Exception {
        WebUtils utils = newWebUtils();
        useConfig(new HashMap<>());
        String url = "https://h5.example/trip?a=1&token=t";
        assertEquals(url, utils.rewriteUrl(url));

        locate(39.5, 116.25);
        useConfig(Map.of("hhdriver_h5_params_config", PAGE_CONFIG));
        assertEquals("https://h5.example/trip?a=1&lat=39.5&lng=116.25", utils.rewriteUrl(url));
        assertEquals("https://other.example/x?token=t", utils.rewriteUrl("https://other.example/x?token=t"));
        assertEquals("file:///a.html", utils.rewriteUrl("file:///a.html"));
    }

    @Test
    public void filterParamsEmptiesRemovedKeysAndAddsLocation() throws Exception {
        WebUtils utils = newWebUtils();
        locate(30, 120.5);
        useConfig(Map.of("hhdriver_h5_params_config", PAGE_CONFIG, "hhdriver_h5_bridge_params", BRIDGE_CONFIG));
        HashMap<String, Object> params = new HashMap<>(Map.of("phone", "138", "count", 3, "ratio", 1.5, "keep", "k"));
        HashMap<String, Object> filtered = utils.filterParams(params);
        assertEquals("", filtered.get("phone"));
        assertEquals(0, filtered.get("count"));
        assertEquals(0, filtered.get("ratio"));
        assertEquals("k", filtered.get("keep"));
        assertEquals("120.5", filtered.get("lng"));
    }

    /** The web load reports tracked so far. */
    private static List<Omega.Event> loadReports() {
        List<Omega.Event> reports = new java.util.ArrayList<>();
        for (Omega.Event event : Omega.getTrackedEvents()) {
            if (AnalyticsTracker.EVENT_H5_LOAD.equals(event.name)) reports.add(event);
        }
        return reports;
    }

    @Test
    public void loadReportsNeedTheToggleAndANetworkUrl() {
        int before = loadReports().size();
        WebUtils.reportHasLoad("https://h5.example/p?a=1");
        assertEquals(before, loadReports().size());

        useConfig(Map.of("hhdriver_h5_common_params_report", "{\"allow\":1}"));
        WebUtils.reportPreLoad("file:///local.html");
        assertEquals(before, loadReports().size());
        WebUtils.reportPreLoad("https://h5.example/p?a=1");
        List<Omega.Event> events = loadReports();
        assertEquals(before + 1, events.size());
        Omega.Event last = events.get(events.size() - 1);
        assertEquals(1, last.attrs.get("type"));
        assertEquals("/p", last.attrs.get("path"));
        assertEquals("{a=1}", last.attrs.get("params"));
        assertTrue(WebUtils.isUriAllowed(null));
    }
}
