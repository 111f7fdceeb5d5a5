package config;

/**
 * Feature switches of the navigation: with routeProxyFlag on, a route's own points win over the
 * node provider set on it.
 */
public class FeatureFlags {
    public static boolean routeProxyFlag = false;
}
