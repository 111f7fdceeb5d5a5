package app.navigation.route;

import com.didi.map.outer.model.LatLng;

public class RouteSegmentPoint extends RouteOption {

    public int segmentIndex;
    public int pointIndex;
    public LatLng position;

    /**
     * pointIndex starts at -1, meaning no point is selected yet.
     */
    public RouteSegmentPoint() {
        this.pointIndex = -1;
    }

    /**
     * 拷贝构造
     */
    public RouteSegmentPoint(RouteSegmentPoint other) {
        // The copy constructor carries over both indices and the position.
        super(other);
        this.segmentIndex = other.segmentIndex;
        this.pointIndex = other.pointIndex;
        this.position = other.position;
    }
}
