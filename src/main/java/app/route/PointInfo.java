/*
 * Data passed to RouteOverlay.highlightPoint: a position, a label and a float offset.
 */
package app.route;

import com.didi.map.outer.model.LatLng;

public class PointInfo {
        public LatLng position;
        public String label;
        public float offset;
    }
