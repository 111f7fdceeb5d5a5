/*
 * Builds key-value maps that describe user actions on the dropoff map page and its search tips
 * bar, and sends each map under a fixed event name through Omega.trackEvent. All functions live on
 * the companion object and keep no state. Each call fills a fresh HashMap, so nothing carries over
 * between calls. Nullable arguments are sent as empty strings so their keys are always present;
 * page_id is the exception and is added only for the address types listed.
 */
package poi.tracking

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class DropoffMapTracker {
    companion object {

        /**
         * 目的地地图页类型
         */
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2

        /**
         * 搜索提示条曝光
         */
        fun trackTipsBarShow(param: PoiSelectParam<*, *>, searchId: String?, isHaveSearchButton: Boolean) {
            val params = HashMap<String, Any?>()
            // Only addressType 1, 2 and 5 set page_id, and any other value leaves the key out of
            // the map entirely, so addressType 3 sends no page_id at all rather than an empty one.
            when (param.addressType) {
                1 -> params["page_id"] = "indvpickup"
                2 -> params["page_id"] = "indvdestination"
                5 -> params["page_id"] = "waypoint"
            }
            params["entrance_page_id"] = param.entrancePageId ?: ""
            // A missing callback and a null uid both end up as an empty string; this key is
            // spelled passager_id here and in the click event, while the map-page events use
            // passenger_id.
            params["passager_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            // The flag is sent as the integer 1 or 0, not as a boolean.
            params["is_have_search_button"] = if (isHaveSearchButton) 1 else 0
            params["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_sug_tipsbar_sw", params)
        }

        /**
         * 搜索提示条点击
         */
        fun trackTipsBarClick(param: PoiSelectParam<*, *>, searchId: String?) {
            val params = HashMap<String, Any?>()
            // The mapping matches trackTipsBarShow, so changing one without the other gives the
            // exposure and click events different page_id values.
            when (param.addressType) {
                1 -> params["page_id"] = "indvpickup"
                2 -> params["page_id"] = "indvdestination"
                5 -> params["page_id"] = "waypoint"
            }
            params["entrance_page_id"] = param.entrancePageId ?: ""
            params["passager_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            params["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_sug_tipsbar_ck", params)
        }

        /**
         * 目的地地图页进入上报
         */
        fun trackDropoffMapEnter(param: PoiSelectParam<*, *>) {
            val params = HashMap<String, Any?>()
            // This event carries only the user id, with an empty string when no uid is available.
            params["passenger_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", params)
        }

        /**
         * 目的地地图页搭车点移动
         */
        fun trackDropoffMove(
            param: PoiSelectParam<*, *>,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            currentCardOptNum: String?,
            moveReason: String?,
            absorbType: String?,
            searchId: String?
        ) {
            // Every argument after param is nullable and is replaced by an empty string when null,
            // so the event always carries all eight keys.
            val params = HashMap<String, Any?>()
            params["passenger_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            params["caller_id"] = param.callerId ?: ""
            params["pin_current_dropoff_id"] = pinCurrentDropoffId ?: ""
            params["pin_current_dropoff_name"] = pinCurrentDropoffName ?: ""
            params["current_card_opt_num"] = currentCardOptNum ?: ""
            params["move_reason"] = moveReason ?: ""
            params["absorb_type"] = absorbType ?: ""
            params["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", params)
        }

        /**
         * 目的地地图页退出上报
         */
        fun trackPageExit(param: PoiSelectParam<*, *>?, duration: Long) {
            val params = HashMap<String, Any?>()
            // Here param itself may be null, and the safe-call chain then yields an empty id
            // instead of throwing.
            params["passenger_id"] = param?.getUserInfoCallback?.getUid() ?: ""
            // Float division keeps fractions, so a duration of 2500 is sent as 2.5f, where integer
            // division would give 2.
            params["pub_page_duration"] = duration / 1000.0f
            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", params)
        }

        /**
         * 目的地地图页确认搭车点
         */
        fun trackDropoffConfirm(
            param: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            poiId: String?,
            poiName: String?,
            dropoffId: String,
            dropoffName: String,
            searchId: String?
        ) {
            // dropoffId and dropoffName are non-null parameters and are sent as given, while the
            // POI fields and searchid fall back to empty strings.
            val params = HashMap<String, Any?>()
            params["passenger_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            params["dropoff_map_page_type"] = dropoffMapPageType
            params["poi_id"] = poiId ?: ""
            params["poi_name"] = poiName ?: ""
            params["dropoff_id"] = dropoffId
            params["dropoff_name"] = dropoffName
            params["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", params)
        }

        /**
         * 目的地地图页Poi点击
         */
        fun trackPoiClick(
            param: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            clickType: Int,
            poiId: String?,
            poiName: String?,
            query: String?,
            searchId: String?
        ) {
            val params = HashMap<String, Any?>()
            params["passenger_id"] = (param.getUserInfoCallback?.getUid()) ?: ""
            params["dropoff_map_page_type"] = dropoffMapPageType
            // clickType is sent as the raw integer passed in, and no mapping is applied here.
            params["click_type"] = clickType
            params["poi_id"] = poiId ?: ""
            params["poi_name"] = poiName ?: ""
            params["query"] = query ?: ""
            params["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", params)
        }
    }
}
