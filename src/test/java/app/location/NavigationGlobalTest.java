package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NavigationGlobalTest {

    private static Map<String, Object> lastEvent(String name, String key, Object value) {
        List<Omega.Event> events = Omega.getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            Omega.Event e = events.get(i);
            if (e.name.equals(name) && value.equals(e.attrs.get(key))) return e.attrs;
        }
        return null;
    }

    @Test
    public void navStartGivesANewTraceIdThatLaterEventsCarry() {
        String before = NavigationGlobal.OmegaEvents.traceId;
        NavigationGlobal.OmegaEvents.trackNavStart("d-ng", "trip-ng", "order-ng", "pickup");
        String traceId = NavigationGlobal.OmegaEvents.traceId;
        assertTrue(traceId.matches("[0-9A-F]{32}"));
        assertNotEquals(before, traceId);
        assertEquals(traceId, lastEvent(NavigationGlobal.START_EVENT, "order_id", "order-ng").get("traceid"));

        NavigationGlobal.OmegaEvents.trackRouteFail(null, "500", -7, "seq-ng");
        Map<String, Object> fail = lastEvent(NavigationGlobal.ROUTE_FAIL_EVENT, "session_seq", "seq-ng");
        assertEquals("7", fail.get("event_type"));
        assertEquals("pickup", fail.get("scene"));
        assertEquals(traceId, fail.get("traceid"));

        NavigationGlobal.OmegaEvents.trackRouteFail(null, "31005", 1, "seq-ng-dropped");
        NavigationGlobal.OmegaEvents.trackRouteRequest(null, 20001, "seq-ng-dropped");
        assertNull(lastEvent(NavigationGlobal.ROUTE_FAIL_EVENT, "session_seq", "seq-ng-dropped"));
        assertNull(lastEvent(NavigationGlobal.ROUTE_REQUEST_EVENT, "session_seq", "seq-ng-dropped"));
    }

    @Test
    public void gpsCacheKeepsTheLatestTwentyFixes() {
        NavigationGlobal.clearGpsPoints();
        for (int i = 0; i < 25; i++) {
            LocationFix fix = new LocationFix();
            fix.latitude = i;
            NavigationGlobal.addGpsPoint(fix);
        }
        List<LocationFix> points = NavigationGlobal.getGpsPoints();
        assertEquals(20, points.size());
        assertEquals(5.0, points.get(0).latitude, 0);
        assertEquals(24.0, points.get(19).latitude, 0);
        NavigationGlobal.clearGpsPoints();
        assertTrue(NavigationGlobal.getGpsPoints().isEmpty());
    }

    @Test
    public void trackingUrlGetsCallerSpanAndLogIds() {
        assertNull(NavigationGlobal.buildTrackingUrl(""));
        Uri uri = Uri.parse(NavigationGlobal.buildTrackingUrl("http://127.0.0.1/route?a=1"));
        assertEquals("1", uri.getQueryParameter("a"));
        assertEquals("android.sdk", uri.getQueryParameter("caller_id"));
        assertTrue(uri.getQueryParameter("span_id").matches("[0-9a-f]{32}"));
        assertTrue(uri.getQueryParameter("log_id").matches("[0-9a-f]{64}"));
        NavigationGlobal.setDriverTicket(null);
        assertEquals("", NavigationGlobal.getDriverTicket());
    }
}
