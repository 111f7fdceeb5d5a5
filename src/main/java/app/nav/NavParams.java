/*
 * Request parameters for routing: origin, destination, route options, and a status byte.
 */
package app.nav;

import com.didi.map.core.point.GeoPoint;

import app.navigation.route.RouteOption;

public class NavParams {
    public static final byte MODE_NONE = 0;
    public static final byte MODE_NAVIGATE = 1;
    public static final int MAX_ROUTES = 5;
    public RouteOption routeRequest;
    public GeoPoint origin;
    public GeoPoint destination;
    public int routeType;
    /**
     * Defaults to 1 unless the caller sets it.
     */
    public int strategy    = 1;
    public int routeNum;
    public String label = "";
    public byte status;

    public NavParams(){}

    public NavParams(RouteOption routeRequest) {
        // Stores a copy, so later edits to the caller's option do not leak in; a null argument
        // throws.
        this.routeRequest = routeRequest.copy();
        status = MODE_NONE;
    }


}
