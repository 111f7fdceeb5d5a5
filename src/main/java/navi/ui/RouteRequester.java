/*
 * Route-fetching contract: requestRoute sends the location, endpoint, waypoints and a
 * RouteRequestHandler, and the other methods read, cancel or clear results.
 */
package navi.ui;

import app.location.LocationFix;
import app.location.RouteResult;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface RouteRequester {
    void cancelRequest();

    RouteResult getRouteResult();

    void clearCache();

    com.didi.navi.outer.json.ndeenihhtntueenrredeucddk_2 requestRoute(LocationFix lastLocation, LatLng mendpoint, List<LatLng> waypoints, RouteRequestHandler messageHandler);
}
