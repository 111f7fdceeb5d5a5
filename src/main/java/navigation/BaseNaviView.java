package navigation;

/**
 * The base of the navigation views shown over a map.
 */
public interface BaseNaviView {
}
