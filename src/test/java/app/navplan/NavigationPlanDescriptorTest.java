package app.navplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteRequestParams;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.location.LaneInfo;
import app.location.RouteData;
import app.nav.NavConfig;
import app.nav.NavManager;
import app.navigation.route.PassPoint;
import app.navigation.route.Route;

/** The route model a navigation runs on: pass-point progress, way points and the route request's checks. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPlanDescriptorTest {

    @Test
    public void passPointsAdvanceWithTheFixesAndShowAsReachedWayPoints() {
        Route route = new Route(100, 400);
        for (int i = 0; i < 5; i++) route.pathPoints.add(new LatLng(39.9 + 0.001 * i, 116.4));
        route.addPassPoints(Arrays.asList(passPoint(1), passPoint(3), passPoint(9)));
        NavManager navigation = new NavManager();
        navigation.init(new NavConfig(), org.robolectric.RuntimeEnvironment.getApplication());
        navigation.startNav(route, false);

        app.location.LocationFix fix = new app.location.LocationFix();
        fix.latitude = 39.9021;
        fix.longitude = 116.4;
        navigation.engine.onLocationChanged(fix, 0, "");
        assertEquals(0, navigation.getRecentlyPassedIndex());
        assertEquals(1, route.getProgressIndex());

        List<NavigationNodeDescriptor> nodes = new NavigationPlanDescriptor(route).getWayPoints();
        // the pass point at index 9 lies beyond the route's points and is left out
        assertEquals(2, nodes.size());
        assertTrue(nodes.get(0).d);
        assertEquals(new LatLng(39.903, 116.4), nodes.get(1).a);
        assertEquals(2, route.advanceToNextPassPoint());
        assertEquals(1, route.advanceToNextPassPoint());
        assertEquals(0, route.advanceToNextPassPoint());
        navigation.stopNav();
        assertFalse(navigation.isNavigating());
    }

    @Test
    public void futureTrafficFillsTheExpectedTimeOnlyForKnownTags() {
        Route route = new Route(0, 0);
        route.futureTrafficToast = "jam at <future_traffic_tag_expect_time>";
        route.futureTrafficPos = new LatLng(1, 2);
        route.futureTrafficTag = "1";
        route.futureTrafficTagEta = "not a number";
        assertEquals("jam at " + new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()),
                new NavigationPlanDescriptor(route).getFutureTraffic().toastInfo);
        route.futureTrafficTag = "2";
        assertEquals("jam at <future_traffic_tag_expect_time>", new NavigationPlanDescriptor(route).getFutureTraffic().toastInfo);
        route.futureTrafficPos = null;
        assertNull(new NavigationPlanDescriptor(route).getFutureTraffic());
    }

    @Test
    public void aRequestWithoutTokenOrNameIsRefusedBeforeItStarts() {
        List<String> calls = new ArrayList<>();
        LaneInfo.RouteCallback callback = new LaneInfo.RouteCallback() {
            public void onRequestStart() {
                calls.add("start");
            }

            public void onRequestFinish(ArrayList<RouteData> routes, String error, Object extra) {
                calls.add(routes + " " + error);
            }
        };
        RouteRequestParams.Point a = new RouteRequestParams.Point(39.9, 116.4, "A");
        RouteRequestHelper.requestRoute(new RouteRequestParams(a, new RouteRequestParams.Point(39.91, 116.4, ""), "t"), callback);
        RouteRequestHelper.requestRoute(new RouteRequestParams(a, a, ""), callback);
        assertEquals("[null getReqData return null, null getReqData return null]", calls.toString());
    }

    private static PassPoint passPoint(int pointIndex) {
        PassPoint point = new PassPoint();
        point.pointIndex = pointIndex;
        point.segmentIndex = pointIndex;
        return point;
    }
}
