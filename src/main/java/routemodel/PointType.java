package routemodel;

/**
 * The kind of a marked point along a route.
 */
public enum PointType {
    START, WAY_POINT, END
}
