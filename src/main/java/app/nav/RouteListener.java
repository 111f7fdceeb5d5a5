/*
 * Callback for route status changes and for a replaced route.
 */
package app.nav;

import com.didi.hawiinav.core.engine.car.CarRouteData;

import app.navigation.route.Route;

public interface RouteListener {

    /**
     * @see CarRouteData.RouteStatus
     */
    void onStatusChanged(CarRouteData.RouteStatus status);

    void onRouteChanged(Route route);

}
