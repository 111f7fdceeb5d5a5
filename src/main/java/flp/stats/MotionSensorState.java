/*
 * Holds static motion state shared by all callers: the last motion time, an active flag, a
 * 15-minute window length and four sensor hit counters. The counters can be zeroed or tested for
 * any positive entry.
 */
package flp.stats;

import java.util.Arrays;

public class MotionSensorState {
    public static long lastMotionTs = 0;
    public static boolean motionActive = false;
    public static final long windowMs = 15 * 60 * 1000;
    public static int[] sensorHits = new int[4];

    public static void clearSensorHits() {
        Arrays.fill(sensorHits, 0);
    }

    /**
     * Returns true at the first positive counter; zero and negative counts both count as no hit.
     */
    public static boolean hasSensorHit() {
        if (sensorHits == null) {
            return false;
        }
        for (int i = 0; i < sensorHits.length; ++i) {
            if (sensorHits[i] > 0) {
                return true;
            };
        }
        return false;
    }
}
