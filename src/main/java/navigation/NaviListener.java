package navigation;

/**
 * Told of a navigation view's navigation (no calls are made on it).
 */
public interface NaviListener {
}
