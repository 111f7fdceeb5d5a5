/*
 * Plain mutable holder for one navigation point: time, lane, name, kind, speed, status, accuracy,
 * heading, sequence and two map positions, with int constants for state and type codes; it has no
 * behavior.
 */
package app.navigation.route;

import com.didi.map.core.point.GeoPoint;

public class NavPoint {
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public long timestamp;

    public int lane;

    public String name;

    public int kind;

    public int flag;

    public int speed;

    public int status;

    public GeoPoint location;

    public int accuracy;

    public int heading;

    public int sequence;

    public GeoPoint exitLocation;
}
