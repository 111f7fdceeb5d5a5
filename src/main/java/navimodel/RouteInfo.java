package navimodel;

/**
 * A route as the navigation hands it around: ids, kind, length, time, traffic level, its raw
 * data and the time it is valid for.
 */
public class RouteInfo {
    public String routeId;
    public String routeName;
    public int type;
    public int mode;
    public int length;
    public int distance;
    public int duration;
    public int level;
    public byte[] data;
    public int flags;
    public long startTime;
    public long endTime;
    public boolean valid;
    public long timestamp;
}
