/*
 * Mutable via point: location, stop type, and index defaulting to -1.
 */
package route;

import com.didi.common.map.model.LatLng;

/**
 * 途经点
 */
public class WayPoint {
    public LatLng point = null;
    public int stopType = 0;
    public int index = -1;
}
