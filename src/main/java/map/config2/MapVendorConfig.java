/*
 * Picks the map vendor for the running process by matching its name, read through DeviceInfo from
 * the application context, and reads a few map-related Apollo toggles. selectMapVendor tests the
 * name against a fixed chain of package names in order. Some names map straight to a vendor, some
 * consult a toggle first, and a name that matches nothing, or a provider process with its toggle
 * off, returns the caller's default. isShowGoogleTile asks its toggle only for the passenger
 * process, and getNaviFeature returns an experiment parameter string.
 */
package map.config2;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import device.DeviceInfo;

/**
 * 地图框架切换Apollo开关和地图供应商适配
 */
public class MapVendorConfig {
    public static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    public static final String mapTypeToggle = "didimap_android_map_type_toggle";
    public static final String mapTypeKey = "map_type";
    public static final String tencentKey = "tencent";
    public static final String showGoogleTileToggle = "hawaii_show_google_tile_toggle";
    public static final String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    public static final String naviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    public static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    public static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    public static final String sofaDriverDidiMapToggle = "sofa_driver_didi_map";
    public static final String naviFeatureKey = "NAVI_FEATURE";
    public static final String didiKey = "didi";
    public static final String didiglobalKeyword = "didiglobal";
    public static final String psngerPackage = "com.sdu.didi.psnger";
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    public static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    public static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    public static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    public static final String providerPackage = "com.didichuxing.provider";
    public static final String app99PaxPackage = "com.app99.pax";
    public static final String app99DriverPackage = "com.app99.driver";
    public static final String maprouterDemoPackage = "com.didichuxing.map.maprouter.demo";
    public static final String maprouterDemoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    public static final String maprouterDemoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    public static final String maprouterDemoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    public static final String maprouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    public static final String driverPackage = "com.didiglobal.driver";
    public static final String driverAuPackage = "com.didiglobal.driver.au";
    public static final String shareTrackPackage = "com.didi.sharetrack";

    public static boolean isAvailable() {
        return true;
    }

    public static MapVendor selectMapVendor(MapVendor default_provider, Context context) {
        // Stays empty when the context or application context is null; an empty name matches no
        // branch and reaches the final default.
        String processName = "";
        if(context != null) {
            Context applicationContext = context.getApplicationContext();
            if(applicationContext != null) {
                processName = DeviceInfo.getProcessName(applicationContext);
            }
        }

        // Used only by the last return, when default_provider is null.
        MapVendor mapVendor = MapVendor.DIDI;
        // The passenger process keeps GOOGLE only when that is the default; every other default,
        // DMAP_ONLY included, gives DIDI.
        if(processName.equals(psngerPackage)) {
            if(default_provider == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            else if(default_provider == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        }
        else if(processName.equals(gsuiPackage)) {
            // The gsui process ignores the default: it returns TENCENT when the toggle allows and
            // DIDI otherwise.
            if(Apollo.getToggle(newMapTypeToggle).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        }
        else if(providerPackage.equals(processName)) {
            // With the toggle off, control skips the rest of the chain and returns the default.
            if(Apollo.getToggle(sofaDriverDidiMapToggle).allow()) {
                return MapVendor.DIDI;
            }
        }
        else if(app99PaxPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(app99DriverPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(gsuiTwPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(maprouterDemoPackage.equals(processName)) {
            return MapVendor.DIDI;
        }
        else if(gsuiJpPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(gsuiHkPackage.equals(processName)) {
            return MapVendor.DIDI;
        }
        else if(maprouterDemoPackage.equals(processName)) {
            return MapVendor.DIDI;
        }
        else if(maprouterDemoTwPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(maprouterDemoJpPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(maprouterDemoHkPackage.equals(processName)) {
            return MapVendor.DIDI;
        }
        else if(driverPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(maprouterDemoGlobalPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(driverAuPackage.equals(processName)) {
            return MapVendor.GOOGLE;
        }
        else if(processName.indexOf(didiglobalKeyword) > 0) {
            return MapVendor.GOOGLE;
        }
        else if(shareTrackPackage.equals(processName)) {
            return MapVendor.DIDI;
        }

        // A null default yields DIDI; any other unmatched case returns the given default
        // unchanged.
        return default_provider == null ? mapVendor : default_provider;
    }

    public static boolean isShowGoogleTile(Context context) {
        if(context == null) {
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        // A null application context gives an empty name, so the method returns false.
        String processName = applicationContext != null ? DeviceInfo.getProcessName(applicationContext) : "";
        // Only the passenger process consults the Google tile toggle; every other process gets
        // false.
        if(processName.equals(psngerPackage)) {
            return Apollo.getToggle(showGoogleTileToggle, true).allow();
        }
        return false;
    }

    public static boolean isMapTypeToggleOn() {
        return Apollo.getToggle(mapTypeToggle).allow();
    }

    /**
     * Returns the experiment's NAVI_FEATURE value, which defaults to an empty string when the
     * parameter is absent, and also returns an empty string when the toggle is off.
     */
    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(naviFeatureToggle);
        if(toggle.allow()) {
            return toggle.getExperiment().getParam(naviFeatureKey, "");
        }
        return "";
    }
}
