/*
 * Holds string constants for operation, source and action names, two locale tags, a timeout value
 * and a marker annotation. The class has no behaviour of its own, so changing a constant's value
 * changes it for every place that reads it.
 */
package app.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PoiEventKeys {

    public static final String operationKey = "operation_key";
    public static final String recTabHead = "rec_tab_head";
    public static final String recPoi = "rec_poi";                  // 推荐 Poi
    public static final String locPoiInvalid = "loc_poi_invalid";   // 当前位置无效
    public static final String sugPoi = "sug_poi";
    public static final String sugListTail = "sug_list_tail";
    public static final String selectFunction = "select_function";
    public static final String clickPoi = "click_poi";
    public static final String changeLang = "change_lang";
    public static final String changeCity = "change_city";

    public static final String defaultSource = "default";

    public static final String changeProduct = "change_product";    // 切换产品线
    public static final String changeSubProduct = "change_sub_product";

    public static final String followLocation = "follow_location";  // 跟随定位动作
    public static final String backToLoc = "back_to_loc";           // 地图回到当前定位

    /**
     * Locale tags in language-region form joined by a hyphen.
     */
    public static final String localeZhCn = "zh-CN";
    public static final String localeEnUs = "en-US";

    public static final String searchPoi = "search_poi";

    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";

    /**
     * Not final, so any code can change it at run time and every later reader sees the new value;
     * 480 is only the starting value.
     */
    public static long timeoutMillis = 480;

    public static final String sourceUnknown = "unknown";
    public static final String clickCardListPoi = "click_card_list_poi";
    public static final String dragMap = "drag_map";

    public static final String destinationConfirmMode = "destination_confirm_mode";


    /**
     * SOURCE retention means the annotation is dropped at compile time and cannot be found by
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackKeyMarker {
    }
}
