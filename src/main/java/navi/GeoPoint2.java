/*
 * Plain mutable holder that pairs a latitude with a longitude, both stored as doubles.
 */
package navi;

public final class GeoPoint2 {
    //纬度
    public double latitude;
    //经度
    public double longitude;
}
