package app.navplan;

/**
 * Route settings handed to the engine (no fields are read).
 */
public class RouteConfig {
}
