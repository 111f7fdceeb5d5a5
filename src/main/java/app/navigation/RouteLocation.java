/*
 * Mutable location on a route: a status, a type, an index and a coordinate.
 */
package app.navigation;

import com.didi.map.outer.model.LatLng;

public class RouteLocation {
    public int status;

    public int type;
    public int index;
    public LatLng latLng;
}
