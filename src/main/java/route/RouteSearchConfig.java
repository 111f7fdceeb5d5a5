/*
 * Route search network defaults: both timeouts 5000, ten retries.
 */
package route;

public class RouteSearchConfig {
    public int connectTimeout = 5000;
    public int readTimeout = 5000;
    public int retryCount = 10;
}
