/*
 * Static geometry helpers over latitude/longitude: a spherical distance, a
 * vendor-to-coordinate-system label, and point comparisons. isSamePoi builds LatLngs from each
 * POI's base_info and defers to isSameLatLng, so POI matching needs exact coordinate equality,
 * while isNearLatLng allows a per-axis tolerance.
 */
package app.map;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {

    /**
     * Public and non-final, so any caller can reassign it; distances come out in the same unit as
     * this radius.
     */
    public static double earthRadius = 6370693.5;
    public static double degToRad = 0.01745329252;

    // Great-circle distance (spherical law of cosines), coordinates in degrees.
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = degToRad * lat1;
        double radLat2 = degToRad * lat2;
        double cosValue = (Math.sin(radLat1) * Math.sin(radLat2)) + (Math.cos(radLat1) * Math.cos(radLat2) * Math.cos((degToRad * lng1) - (degToRad * lng2)));
        // Rounding can push the cosine slightly past ±1 for identical or antipodal points, and
        // Math.acos would then return NaN. Example: two equator points one degree apart give cos ≈
        // 0.99985, acos ≈ 0.017453, times the radius ≈ 111,190.
        if (cosValue > 1.0d) {
            cosValue = 1.0d;
        } else if (cosValue < -1.0d) {
            cosValue = -1.0d;
        }
        return Math.acos(cosValue) * earthRadius;
    }

    public static String coordinateSystem(MapVendor map) {
        // Any vendor other than GOOGLE, including null, yields "gcj02".
        return map == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static boolean isNearLatLng(LatLng latLng0, LatLng latLng1) {
        return latLng0 != null && latLng1 != null && isCloseEnough(latLng0.latitude, latLng1.latitude) && isCloseEnough(latLng0.longitude, latLng1.longitude);
    }

    public static boolean isSamePoi(RpcPoi poi1, RpcPoi poi2) {
        return poi1 != null && poi1.ndeenihhtntueenrredebbguz() && poi2 != null && poi2.ndeenihhtntueenrredebbguz() && isSameLatLng(new LatLng(poi1.base_info.lat, poi1.base_info.lng), new LatLng(poi2.base_info.lat, poi2.base_info.lng));
    }

    public static boolean isCloseEnough(double value1, double value2) {
        // The tolerance is the float 1e-5 widened to double, checked separately on latitude and
        // longitude.
        return Math.abs(value1 - value2) <= 9.999999747378752e-06;
    }

    public static boolean isSameLatLng(LatLng latLng0, LatLng latLng1) {
        return latLng0 != null && latLng1 != null && latLng0.latitude == latLng1.latitude && latLng0.longitude == latLng1.longitude;
    }
}
