/*
 * Supplies route points and waypoints. RouteData.setRouteNodes receives an instance of it.
 */
package app.location;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import java.util.List;

public interface RouteNodeProvider {

    List<LatLng> getRoutePoints();

    List<NavigationNodeDescriptor> getWayPoints();
}
