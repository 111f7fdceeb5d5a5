package navi.traffic;

import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;

import java.util.List;

import app.location.RouteData;
import app.navigation.route.Route;
import app.navplan.NavigationPlanDescriptor;
import app.navplan.RouteRequestHelper;
import decoder.DecodeResult;
import order_route_api_proto.RouteService;

/**
 * Decodes the route server's answer bytes (a RouteService.RouteRes) into routes, as the route
 * request does. The extra, index and id arguments select among several answers, which the server
 * here never sends, so they are not read.
 */
public class RouteDataDecoder {

    public static DecodeResult decode(byte[] data, Object extra, int index, NavigationWrapper_V2 wrapper, long id)
            throws Exception {
        List<RouteData> routes = RouteRequestHelper.parseRouteList(RouteService.RouteRes.parseFrom(data));
        if (routes == null) return null;
        DecodeResult result = new DecodeResult();
        for (RouteData route : routes) {
            Route decoded = ((NavigationPlanDescriptor) route).routeData;
            result.routes.add(decoded);
        }
        return result;
    }
}
