package app.navigation.route;

import com.didi.hawaii.utils.ObjectUtil;
import com.didi.map.outer.model.LatLng;

/**
 * A point a route is asked for or passes (start, end, a pass point or a toll gate): where it is
 * and the key that names it. Two options are equal when point and key are.
 */
public class RouteOption {
    public LatLng point;
    public String key = "";

    public RouteOption() {
    }

    public RouteOption(RouteOption other) {
        this.point = other.point == null ? null : new LatLng(other.point);
        this.key = other.key;
    }

    public RouteOption copy() {
        return new RouteOption(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteOption)) return false;
        RouteOption option = (RouteOption) other;
        return ObjectUtil.isEqual(point, option.point) && ObjectUtil.isEqual(key, option.key);
    }

    @Override
    public int hashCode() {
        return (point == null ? 0 : point.hashCode()) * 31 + (key == null ? 0 : key.hashCode());
    }
}
