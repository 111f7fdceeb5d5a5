/*
 * Describes one route point by its type, visibility, angle and index; the fields are public, so
 * the getters only mirror values that callers can also change directly.
 */
package app.route;

public class RoutePoint {
        public routemodel.PointType type;
        public boolean visible;
        public float angle;
        public int index;

        public RoutePoint(routemodel.PointType type, boolean visible, float angle, int index) {
            this.type = type;
            this.visible = visible;
            this.angle = angle;
            this.index = index;
        }

        public int getIndex() { return index; }

        public float getAngle() {
            return angle;
        }

        public boolean isVisible() {
            return visible;
        }

        public routemodel.PointType getType() {
            return type;
        }
    }
