/*
 * Adds a string id, type and tag to the inherited route totals.
 */
package app.navigation;

import nav.utils.AppLog;

public class SimpleRoute extends RouteMetrics {
    public final String routeId;
    public final String routeType;
    public final String routeTag;

    public SimpleRoute(String routeId, String routeType, String tag) {
        this.routeId = routeId;
        this.routeType = routeType;
        this.routeTag = tag;
    }

    /**
     * Parses routeId as a decimal long, so "12345" gives 12345; null or "r-1" is logged and yields
     * 0, which a real id of "0" also returns.
     */
    public long parseRouteId() {
        try {
            return Long.parseLong(routeId);
        } catch (Exception e) {
            AppLog.log("SimpleRoute", "parse route id to long failed! " + routeId);
        }
        return 0;
    }
}
