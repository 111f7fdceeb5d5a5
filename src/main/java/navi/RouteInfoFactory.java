/*
 * Builds RouteInfo objects by instantiating a subclass and assigning all fourteen fields straight
 * from the arguments. Each create call returns a new instance, with no validation or default
 * values applied.
 */
package navi;

import navimodel.RouteInfo;

public class RouteInfoFactory extends RouteInfo {
    public static RouteInfo create(String routeId, String routeName, int type, int mode,
                                   int length, int distance, int duration,
                                   int level, byte[] data, int flags,
                                   long startTime, long endTime, boolean valid,
                                   long timestamp) {
        RouteInfo info = new RouteInfoFactory();
        info.routeId = routeId;
        info.routeName = routeName;
        info.type = type;
        info.mode = mode;
        info.length = length;
        info.distance = distance;
        info.duration = duration;
        info.level = level;
        // The array is stored by reference, so later changes the caller makes to it show through
        // in the returned object.
        info.data = data;
        info.flags = flags;
        info.startTime = startTime;
        info.endTime = endTime;
        info.valid = valid;
        info.timestamp = timestamp;
        return info;
    }
}
