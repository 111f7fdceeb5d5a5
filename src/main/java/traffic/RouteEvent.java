package traffic;

import com.didi.map.outer.model.LatLng;

/**
 * One traffic-status stretch of a route, as a route's data hands it out: the point indexes it
 * covers, its status, level and speed, its end points and, for a traffic event, the event's id,
 * kinds and shape.
 */
public class RouteEvent {
    public int startIndex;
    public int endIndex;
    public int status;
    public int level;
    public int speed;
    public LatLng position;
    public LatLng startPoint;
    public LatLng endPoint;
    public int eventId;
    public int eventType;
    public int informType;
    public int shapeType;
}
