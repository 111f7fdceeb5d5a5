/*
 * Map overlay for a route: get exposes the Overlay, and points are replaced, highlighted or
 * toggled until destroy.
 */
package app.route;

import com.didi.map.outer.model.Overlay;

import java.util.List;

public interface RouteOverlay {
        void destroy();

        Overlay get();

        void updatePoints(List<RoutePoint> points);

        void highlightPoint(PointInfo info, RoutePoint point);

        void setPointVisible(RoutePoint point, boolean visible);
    }
