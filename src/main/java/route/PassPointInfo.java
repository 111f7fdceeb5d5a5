/*
 * Mutable value object for one point on an order's route: its role (start, via or end), which leg
 * it belongs to (pickup, drop or both), coordinates, an optional circle index and radius, an
 * address name and a map LatLng. Every field is public and also reachable through a getter and a
 * setter. Equality and hashing cover every field, including the LatLng, so two points match only
 * when all of them agree.
 */
package route;

import com.didi.common.map.model.LatLng;

import java.util.Objects;

public class PassPointInfo {
    public static final int POINT_TYPE_START = 0; //起点
    public static final int POINT_TYPE_VIA = 1; //途经点
    public static final int POINT_TYPE_END = 2; //终点

    public static final int OD_TYPE_PICKUP = 0; //接驾
    public static final int OD_TYPE_DROP = 1; //送驾
    public static final int OD_TYPE_BOTH = 2; //全程


    /**
     * Sentinel stored in circleIndex until a real circle index is assigned.
     */
    public static final int INVALID_INDEX = -1; //无效index

    public long orderId;
    public int odType;
    public int pointType;
    /**
     * lat and lng are kept apart from point; setting either one never updates the other, so they
     * can disagree.
     */
    public double lat;
    public double lng;
    public int circleIndex = INVALID_INDEX;
    public float circleRadius = 0;
    public String pointAddressName;

    public LatLng point;

    /**
     * Prints every field except point, so two unequal objects can produce identical text.
     */
    @Override
    public String toString() {
        return "DidiPassPointInfo{" +
                "orderId=" + orderId +
                ", odType=" + odType +
                ", pointType=" + pointType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", circleIndex=" + circleIndex +
                ", circleRadius=" + circleRadius +
                ", pointAddressName='" + pointAddressName + '\'' +
                '}';
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOdType() {
        return odType;
    }

    public void setOdType(int odType) {
        this.odType = odType;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCircleIndex() {
        return circleIndex;
    }

    public void setCircleIndex(int circleIndex) {
        this.circleIndex = circleIndex;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public String getPointAddressName() {
        return pointAddressName;
    }

    public void setPointAddressName(String pointAddressName) {
        this.pointAddressName = pointAddressName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PassPointInfo point = (PassPointInfo) o;
        // Doubles and floats go through compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with how hash treats the boxed values.
        return orderId == point.orderId &&
                odType == point.odType &&
                pointType == point.pointType &&
                Double.compare(point.lat, lat) == 0 &&
                Double.compare(point.lng, lng) == 0 &&
                circleIndex == point.circleIndex &&
                Float.compare(point.circleRadius, circleRadius) == 0 &&
                Objects.equals(pointAddressName, point.pointAddressName) &&
                Objects.equals(this.point, point.point);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal objects in the same bucket;
        // changing a field after the object sits in a hash set or map hides it from lookups.
        return Objects.hash(orderId, odType, pointType, lat, lng, circleIndex, circleRadius, pointAddressName, point);
    }
}
