package navi.traffic;

/**
 * Where a route request's token comes from (no calls are made on it).
 */
public interface TokenSource {
}
