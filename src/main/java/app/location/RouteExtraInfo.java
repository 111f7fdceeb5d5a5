/*
 * Plain data holder for one extra item tied to a route, with an index range, a time window, an
 * expiry, a raw payload and display fields. All fields are public and unvalidated.
 */
package app.location;

/**
 * Route extra info
 *
 */
public class RouteExtraInfo {

    public String name;
    public int kind;
    public String provider;
    public int level;
    public int startIndex;
    public int endIndex;
    public long startTime;
    public long endTime;
    public byte[] payload;
    public long expireTime;
    public String code;
    public int flags;
    public int order;
    public int status;
    public int weight;
    public boolean visible;
}
