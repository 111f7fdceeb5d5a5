/*
 * Degree helpers for map headings: unwrapping, the bearing between two points, and a signed
 * difference.
 */
package app.route;

import com.didi.map.outer.model.LatLng;

public class AngleUtils {
    public static float unwrapAngle(float angle, float currentAngle) {
        if (angle - currentAngle > 180.0F) {
            return currentAngle + 360.0F;
        }
        return currentAngle;
    }

    /**
     * Treats coordinates as plane degrees and returns 90 minus atan2 of latitude change over
     * longitude change in degrees, so north gives 0 and east 90; a null point gives 0.
     */
    public static float computeBearing(LatLng startPoi, LatLng endPoi) {
        return startPoi == null || endPoi == null ? 0.0F :
                (float)(90.0D - Math.atan2(endPoi.latitude -
                        startPoi.latitude, endPoi.longitude - startPoi.longitude) / 3.141592653589793D * 180.0D);
    }

    /**
     * For example 10 and 350 give -340, which is shifted to 20.
     */
    public static float angleDifference(float angle1, float angle2) {
        float diff = angle1 - angle2;
        if (diff < -180.0D) {
            diff += 360.0F;
        }
        if (diff > 180.0D) {
            diff -= 360.0F;
        }
        return diff;
    }
}
