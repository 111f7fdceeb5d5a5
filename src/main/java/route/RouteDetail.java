/*
 * Plain data holder describing a route option and whether it's enabled.
 */
package route;

public class RouteDetail {
    public int type;
    public String name;
    public String description;
    public String message;
    public String code;
    public boolean enabled;

}
