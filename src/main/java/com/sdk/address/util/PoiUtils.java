/*
 * Utilities for the address and POI screens. The central pieces convert between RpcPoi results and
 * poicache.RecSugInfo records, in both directions, for caching recommendations. The rest are small
 * helpers for coordinate-type codes, city comparison, call debouncing, screen size, keyboard
 * hiding and bitmap scaling. The only shared mutable state is the debounce timestamp, which every
 * isDebounceElapsed call overwrites.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.BitmapUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.util.SystemServices;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class PoiUtils {
    public static final String firstPageViewLevelKey = "android_map_firstpage_viewlevel";
    public static final String defaultLevelKey = "default_level";
    public static final float defaultZoomLevel = 17.0f;
    /**
     * Last time isDebounceElapsed ran, shared by all callers. It starts at 0, so the first check
     * always passes.
     */
    public static long lastCheckTimeMillis;
    public static final int debounceMillis = 1000;
    public static final String startPointEffectiveDistanceKey = "android_startpoint_effective_distance";
    public  static final String effectiveDistanceKey = "effective_distance";
    public static final String effectiveTimeKey = "effective_time";
    public static final String startPointEffectiveTimeLimitKey = "android_startpoint_effective_time_limit";
    public static final int defaultEffectiveDistance = 30;
    /**
     * Five minutes: 1000 * 60 * 5 = 300000 ms.
     */
    public static final int  defaultEffectiveTime    = 1000*60*5;
    public static double distanceMeters(LatLng latLng1, LatLng latLng2) {
        float[] results = new float[1];
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, results);
        return (double)results[0];
    }
    /**
     * Two nulls count as the same city, exactly one null does not, and otherwise only cityId is
     * compared.
     */
    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        boolean result = false;
        if (city1 != null && city2 != null) {
            result = (city1.cityId == city2.cityId);
        } else if (city1 == null && city2 == null) {
            result = true;
        }
        return result;
    }
    public static String getCoordinateTypeForVendor(MapVendor mapV) {
        String coordType = "gcj02";
        if (mapV == MapVendor.GOOGLE) {
            coordType = "wgs84";
        }
        return coordType;
    }
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) SystemServices.getSystemService(context, "window");
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) SystemServices.getSystemService(context, "window");
        return wm.getDefaultDisplay().getHeight();
    }

    // Always reports the switch as off.
    public static boolean isSwitchOn(String key, boolean defaultValue) {
        return false;
    }

    /**
     * The timestamp is reset on every call, not only on success. With calls 500 ms apart, only the
     * first returns true, because each later gap is measured from the previous call.
     */
    public static boolean isDebounceElapsed() {
        long timeOfCheck = System.currentTimeMillis();
        boolean result = timeOfCheck - lastCheckTimeMillis >= debounceMillis;
        lastCheckTimeMillis = timeOfCheck;
        return result;
    }

    /**
     * Null or empty input gives an empty list. Null POIs and POIs with invalid base info are
     * skipped. All entries share the same time, province and strategy values.
     */
    public static List<poicache.RecSugInfo> poisToRecSugs(List<RpcPoi> pois, long recTimeMillis, String province, int provinceId, String strategyInfo) {
        List<poicache.RecSugInfo> recSugs = new ArrayList<>();
        if (!CollectionUtil.isEmpty(pois)) {
            for (RpcPoi poi : pois) {
                if (poi != null && poi.isBaseInfoValid()) {
                    recSugs.add(poiToRecSug(poi, recTimeMillis, province, provinceId, strategyInfo));
                }
            }
        }

        return recSugs;
    }

    /**
     * Returns null for a null POI or one whose base info is invalid. Province, provinceId and
     * strategy come from the caller, not from the POI.
     */
    public static poicache.RecSugInfo poiToRecSug(RpcPoi poi, long recTimeMillis, String province, int provinceId, String strategyInfo) {
        poicache.RecSugInfo recSugInfo = null;
        if (poi != null && poi.isBaseInfoValid()) {
            recSugInfo = new poicache.RecSugInfo();
            recSugInfo.setRecTime(recTimeMillis);
            recSugInfo.setCityId(poi.base_info.city_id);
            recSugInfo.setCityName(poi.base_info.city_name);
            recSugInfo.setAddress(poi.base_info.address);
            recSugInfo.setAddressAll(poi.base_info.addressAll);
            recSugInfo.setDisplayName(poi.base_info.displayname);
            recSugInfo.setFullName(poi.base_info.fullname);
            recSugInfo.setLat(poi.base_info.lat);
            recSugInfo.setLng(poi.base_info.lng);
            recSugInfo.setCoordinateType(poi.base_info.coordinate_type);
            recSugInfo.setPoiId(poi.base_info.poi_id);
            recSugInfo.setProvince(province);
            recSugInfo.setProvinceId(provinceId);
            recSugInfo.setStrategyInfo(strategyInfo);
        }

        return recSugInfo;
    }

    /**
     * True for a null response or an empty result list. Otherwise only the first entry's base info
     * decides, and later entries are not checked.
     */
    public static boolean isRecSugEmpty(RpcRecSug rsp) {
        if (rsp != null && !CollectionUtil.isEmpty(rsp.result)) {

            return !CollectionUtil.isEmpty(rsp.result) && !rsp.result.get(0).isBaseInfoValid();
        } else {
            return true;
        }
    }

    /**
     * Null records are skipped, and a null or empty list gives an empty list.
     */
    public static List<RpcPoi> recSugsToPois(List<poicache.RecSugInfo> recSugs) {
        List<RpcPoi> pois = new ArrayList<>();
        if (!CollectionUtil.isEmpty(recSugs)) {
            for (poicache.RecSugInfo recSug : recSugs) {
                if (recSug != null) {
                    pois.add(recSugToPoi(recSug));
                }
            }
        }

        return pois;
    }

    /**
     * The srctag is set to a fixed cache tag because poiToRecSug does not store the original one.
     * The searchId is read from the record, although poiToRecSug never sets it.
     */
    public static RpcPoi recSugToPoi(poicache.RecSugInfo recSug) {
        RpcPoi poi = null;
        if (recSug != null) {
            poi = new RpcPoi();
            RpcPoiBaseInfo poiBaseInfo = new RpcPoiBaseInfo();
            poiBaseInfo.city_id = recSug.getCityId();
            poiBaseInfo.city_name = recSug.getCityName();
            poiBaseInfo.address = recSug.getAddress();
            poiBaseInfo.addressAll = recSug.getAddressAll();
            poiBaseInfo.displayname = recSug.getDisplayName();
            poiBaseInfo.fullname = recSug.getFullName();
            poiBaseInfo.srctag = "android_recsug_na_cache_default";
            poiBaseInfo.lat = recSug.getLat();
            poiBaseInfo.lng = recSug.getLng();
            poiBaseInfo.coordinate_type = recSug.getCoordinateType();
            poiBaseInfo.poi_id = recSug.getPoiId();
            poi.searchId = recSug.getSearchId();
            poi.base_info = poiBaseInfo;
        }
        return poi;
    }

    /**
     * Null or empty maps to 2, bd09 to 1 and wgs84 to 3. Any other string, gcj02 included, also
     * maps to 2; the initial 1 is always overwritten.
     */
    public static int coordTypeToCode(String coordType) {
        if (TextUtils.isEmpty(coordType)) {
            return 2;
        }
        int code = 1;
        switch (coordType) {
            case "bd09":
                code = 1;
                break;
            case "wgs84":
                code = 3;
                break;
            default:
                code = 2;
        }

        return code;
    }

    /**
     * Codes 1 to 3 reverse coordTypeToCode, so coordTypeToCode("wgs84") = 3 maps back to wgs84.
     * Any other code returns the initial string unchanged.
     */
    public static String codeToCoordType(int code) {
        String coordType = "gcg02";
        switch (code) {
            case 1:
                coordType = "bd09";
                break;
            case 2:
                coordType = "gcj02";
                break;
            case 3:
                coordType = "wgs84";
        }

        return coordType;
    }


    public static boolean isNewCityListPageEnabled() {
        IToggle toggle = Apollo.getToggle("map_new_city_list_page");
        return toggle.allow();
    }

    /**
     * Does nothing if either argument is null. Flag 0 hides the keyboard regardless of how it was
     * shown.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) SystemServices.getSystemService(context, "input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    // Scales relative to a screen density of 3.
    public static Bitmap scaleBitmapForDensity(Context context, Bitmap bitmap) {
        if (context == null) {
            return bitmap;
        }
        // For example, density 2.0 gives a scale of about 0.667, so a 300x300 bitmap becomes
        // 200x200. At density 3.0 the compare matches and the original bitmap is returned.
        float scale = context.getResources().getDisplayMetrics().density / 3.0f;
        if (Float.compare(scale, 1.0f) != 0) {
            return BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, ImageView.ScaleType.CENTER_CROP, true);
        }
        return bitmap;
    }
    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) SystemServices.getSystemService(context, "window");
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Both limits are strict, so a 1080x720 screen is not large because 720 is not above 750.
        return metrics.heightPixels > 1000 && metrics.widthPixels > 750;
    }
}
