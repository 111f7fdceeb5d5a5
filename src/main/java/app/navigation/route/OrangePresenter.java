package app.navigation.route;

/**
 * The base of a route's guidance values: their status and the key of the route they belong to,
 * written to and read from a stream by each kind.
 */
public abstract class OrangePresenter implements persist.Persistable {
    public int status;
    public String routeKey = "";
}
