/*
 * Whole-route totals of distance, travel time and congested length, extended by SimpleRoute.
 */
package app.navigation;

public class RouteMetrics {
    //路线的全程里程
    public long distance;

    //路线的全程耗时
    public long travelTime;

    //路线中拥堵路段总长度
    public long trafficLength;
}
