/*
 * Small map helpers: each converts a vendor into its short name or coordinate system, measures
 * distance between two points, or builds bottom map padding sized from the screen height.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtils {
    /**
     * Vendors other than the four listed return the empty string. A null vendor throws
     * NullPointerException when the switch runs.
     */
    public static String getVendorName(MapVendor vendor) {
        String vendorName = "";
        switch (vendor) {
            case AMAP:
                vendorName = "amap";
                break;
            case DIDI:
                vendorName = "dmap";
                break;
            case TENCENT:
                vendorName = "tmap";
                break;
            case GOOGLE:
                vendorName = "gmap";
                break;
        }

        return vendorName;
    }

    /**
     * Result is the ellipsoidal distance in meters from Location.distanceBetween, widened from
     * float to double.
     */
    public static double distanceMeters(LatLng latLng1, LatLng latLng2) {
        float[] results = new float[1];
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0];
    }

    /**
     * The bottom padding is 22% of the screen height, for example 2000 px gives 440. The context
     * only picks the branch, and a null context gives a fixed 200.
     */
    public static MapPadding getMapPadding(Context context) {
        if (context == null) {
            return new MapPadding(0, 0, 0, 200);
        } else {
            int height = SystemUtil.getScreenHeight();
            return new MapPadding(0, 0, 0, (int)((double)height * 0.22D));
        }
    }

    public static String getVendorCoordType(MapVendor mapVendor) {
        // GCJ-02 is assumed for every vendor except Google, which gets WGS-84.
        String coordType = "gcj02";
        if (mapVendor == MapVendor.GOOGLE) {
            coordType = "wgs84";
        }

        return coordType;
    }
}
