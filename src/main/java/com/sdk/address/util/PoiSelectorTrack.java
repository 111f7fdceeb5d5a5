/*
 * Sends analytics events through Omega.trackEvent for user actions in the POI selection flow. Each
 * method builds a new HashMap of attributes, mostly entrance_page_id and caller_id from the
 * PoiSelectParam plus POI fields, and most methods then choose the event name and page_id from
 * addressType. Every method that takes a PoiSelectParam returns without sending when it is null.
 * No state is kept between calls; the exception is trackQueryCity, which reads ConfirmPageType's
 * shared current page type and sends only after that type is set to PAGE_TYPE_QRY_CITY.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

import com.sdk.address.util.PoiUtil;

/**
 * PoiSelectFragment页面打点
 */
public class PoiSelectorTrack {
    public static final String TAG = "PoiSelectorAddressTrack";

    /**
     * 切城市打点
     */
    public static void trackSwitchCity(PoiSelectParam poiSelectParam, RpcCity city) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        // Attributes are filled before the branch, so for an addressType other than 1 or 2 the map
        // is built but nothing is sent; city_id and city_name are added only when city is
        // non-null.
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        if (city != null) {
            value.put("city_id", city.cityId);
            value.put("city_name", city.name);
        }
        // Type 1 is tagged page_id indvpickup and type 2 indvdestination, the same mapping most
        // methods below use.
        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromswtcity_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_toswtcity_ck", value);
        }
    }

    /**
     * 切换模式打点
     */
    public static void trackSwitch(PoiSelectParam poiSelectParam) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        // Unlike trackSwitchCity, no page_id attribute is added for either type.
        if (poiSelectParam.addressType == 1) {
            Omega.trackEvent("didisix_indvpickup_sw", value);
        } else if (poiSelectParam.addressType == 2) {
            Omega.trackEvent("didisix_destconfirm_sw", value);
        }
    }

    public static void trackClear(PoiSelectParam poiSelectParam, String query) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        // The query is reported only for type 1; a null or empty query becomes "", so the key is
        // always present in that event.
        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            //上车点要上报query
            value.put("query", TextUtils.isEmpty(query) ? "" : query);
            Omega.trackEvent("didisix_indvpickup_fromclear_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_toclear_ck", value);
        }
    }

    public static void trackCancel(PoiSelectParam poiSelectParam) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);

        // Types 3 and 4 share one event name and differ only by page_id home or company, so a
        // reader of the data must split them on page_id.
        if(poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromcancel_ck", value);
        }else if(poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_toback_ck", value);
        }else if(poiSelectParam.addressType == 3) {
            value.put("page_id", "home");
            Omega.trackEvent("map_homecompany_setting_cancel_ck", value);
        }else if(poiSelectParam.addressType == 4) {
            value.put("page_id", "company");
            Omega.trackEvent("map_homecompany_setting_cancel_ck", value);
        }
    }


    public static void trackBack(PoiSelectParam poiSelectParam) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("caller_id", poiSelectParam.callerId);
        value.put("entrance_page_id", poiSelectParam.entrancePageId);

        // Same four-way branching as trackCancel, with its own event names.
        if(poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("map_indvpickup_back_ck", value);
        }else if(poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("map_destconfirm_back_ck", value);
        }else if(poiSelectParam.addressType == 3) {
            value.put("page_id", "home");
            Omega.trackEvent("map_homecompany_setting_back_ck", value);
        }else if(poiSelectParam.addressType == 4) {
            value.put("page_id", "company");
            Omega.trackEvent("map_homecompany_setting_back_ck", value);
        }
    }

    /** query联想推荐点击 */
    public static void trackSuggestionClick(PoiSelectParam poiSelectParam, int rank, int rankSub, long choiceTime, String query, RpcPoi poi) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        // POI fields are added only when poi is non-null and isBaseInfoValid() returns true, so
        // base_info is read only behind that check; otherwise the event carries just the query and
        // ranking fields.
        if (poi != null && poi.isBaseInfoValid()) {
            value.put("display_name", poi.base_info.displayname);
            value.put("display_address", poi.base_info.address);
            value.put("poi_id", poi.base_info.poi_id);
            value.put("poi_lat", poi.base_info.lat);
            value.put("poi_lng", poi.base_info.lng);
            value.put("searchid", poi.searchId);
        }
        value.put("query", TextUtils.isEmpty(query) ? "" : query);
        value.put("rank", rank);
        value.put("rank_sub", rankSub);
        // A fixed source tag; trackRecommendClick sends ud_recent instead.
        value.put("srctag", "autocomplete");
        value.put("choose_time", choiceTime);
        if (poi != null && poi.isBaseInfoValid()) {
            // Only the first tag's name is sent: tags [A, B] give A's name. Here tag_name and
            // is_dropoff_confirm are added for every address type, while trackRecommendClick adds
            // them only for type 2.
            if (!PoiUtil.isListEmpty(poi.base_info.poi_tag)) {
                value.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }
            if (poi.extend_info != null) {
                value.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromsuglst_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_tosuglst_ck", value);
        }
    }

    /**
     *  使用本地缓存数据打点
     */
    public static void trackLocalCacheUse(int cacheCityId, String query, boolean isRecommendTab, boolean isSuccess, int err_code) {

        // Takes no PoiSelectParam and has no null guard. error_code is sent even on success.
        Map<String, Object> value = new HashMap<>();
        value.put("cache_city_id", cacheCityId);
        value.put("error_code",err_code);
        // The two flags choose one of four events, and query is added only on the suggestion side;
        // isRecommendTab=false with isSuccess=false sends the suggestion failure event with the
        // query.
        if (isRecommendTab) {
            if (isSuccess) {
                Omega.trackEvent("tech_map_rec_use_local_cache", value);
            } else {
                Omega.trackEvent("tech_map_rec_use_local_cache_failed", value);
            }
        } else {
            value.put("query", query);
            if (isSuccess) {
                Omega.trackEvent("tech_map_sug_use_local_cache", value);
            } else {
                Omega.trackEvent("tech_map_sug_use_local_cache_failed", value);
            }
        }
    }

    /** 历史/推荐点击 */
    public static void trackRecommendClick(PoiSelectParam poiSelectParam, int rank, long choiceTime, RpcPoi poi) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);

        if (poi != null && poi.isBaseInfoValid()) {
            value.put("display_name", poi.base_info.displayname);
            value.put("display_address", poi.base_info.address);
            value.put("poi_id", poi.base_info.poi_id);
            value.put("poi_lat", poi.base_info.lat);
            value.put("poi_lng", poi.base_info.lng);
            value.put("searchid", poi.searchId);
        }
        value.put("rank", rank);
        value.put("choose_time", choiceTime);
        value.put("srctag", "ud_recent");
        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromrecomlst_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            // Tag and drop-off attributes are added only for type 2, and only behind the same
            // validity check as the base fields.
            if (poi != null && poi.isBaseInfoValid()) {
                if (!PoiUtil.isListEmpty(poi.base_info.poi_tag)) {
                    value.put("tag_name", poi.base_info.poi_tag.get(0).name);
                }
                if (poi.extend_info != null) {
                    value.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
                }
            }
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_torecomlst_ck", value);
        }
    }

    /** 退出打点 */
    public static void trackQuit(PoiSelectParam poiSelectParam, RpcPoi fromPoi, RpcPoi toPoi) {
        if (poiSelectParam == null) {
            return;
        }
        /*统计埋点*/
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        // Coordinates are added separately for each end and only when that POI is valid; a valid
        // fromPoi with a null toPoi sends from_lat and from_lng only.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            value.put("from_lat", fromPoi.base_info.lat);
            value.put("from_lng", fromPoi.base_info.lng);
        }
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            value.put("to_lat", toPoi.base_info.lat);
            value.put("to_lng", toPoi.base_info.lng);
        }
        if (poiSelectParam.addressType == 1) {
            Omega.trackEvent("didisix_indvpickup_quit", value);
        } else if (poiSelectParam.addressType == 2) {
            // The query comes from the param, not from an argument, and is sent only for type 2;
            // no page_id is set in this method.
            value.put("query", poiSelectParam.query);
            Omega.trackEvent("didisix_destconfirm_quit", value);
        }
    }

    /**
     * 保存常用地址开关
     */
    public static void trackSaveCommonAddressSwitch() {
        /*统计埋点*/
        Map<String, Object> value = new HashMap<>();
        // Sends the event with an empty attribute map.
        Omega.trackEvent("kf_sug_save_common_address_sw", value);
    }

    /**
     * 保存常用地址结果
     */
    public static void trackSaveCommonAddressResult(boolean isSuccess) {
        /*统计埋点*/
        Map<String, Object> value = new HashMap<>();
        if (isSuccess) {
            // The outcome is sent as the integer 1 or 0, not as a boolean.
            value.put("result", 1);
        } else {
            value.put("result", 0);
        }
        Omega.trackEvent("kf_sug_save_common_address_ck", value);
    }

    /**
     * 设置家(公司)
     */
    public static void trackSetAddress(String addressType, String btType) {
        /*统计埋点*/
        Map<String, Object> value = new HashMap<>();
        // Both strings are passed on as given, with no null or empty check.
        value.put("address_type", addressType);
        value.put("bt_type", btType);
        Omega.trackEvent("kf_sug_set_address_ck", value);
    }

    /**
     * 上车点/目的地输入打点
     */
    public static void trackQueryInput(PoiSelectParam poiSelectParam, String callerSource, String query) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        // Neither string is replaced when null or empty, unlike the TextUtils.isEmpty guards
        // elsewhere, so a null value goes into the map as null.
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("searchid", query);
        value.put("caller_id", poiSelectParam.callerId);
        value.put("query", callerSource);

        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromqryinput_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_toqryinput_ck", value);
        }

    }

    /**
     * 进入城市列表点击
     */
    public static void trackQueryCity(PoiSelectParam poiSelectParam, String query) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        value.put("query", TextUtils.isEmpty(query) ? "" : query);

        // Sends only while the shared page type equals PAGE_TYPE_QRY_CITY (102); at the initial -1
        // or any other type the map is built and dropped without sending.
        if (ConfirmPageType.getCurrentPageType() == ConfirmPageType.PAGE_TYPE_QRY_CITY) {
            if (poiSelectParam.addressType == 1) {
                value.put("page_id", "indvpickup");
                Omega.trackEvent("didisix_indvpickup_fromqrycity_ck", value);
            } else if (poiSelectParam.addressType == 2) {
                value.put("page_id", "indvdestination");
                Omega.trackEvent("didisix_destconfirm_toqrycity_ck", value);
            }
        }
    }

    /**
     * 从城市列表返回点击
     */
    public static void trackFromListCity(PoiSelectParam poiSelectParam, String queryCityType, String query) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        // The queryCityType argument is reported under display_name.
        value.put("display_name", queryCityType);
        value.put("query", TextUtils.isEmpty(query) ? "" : query);
        if (poiSelectParam.addressType == 1) {
            value.put("page_id", "indvpickup");
            Omega.trackEvent("didisix_indvpickup_fromlistcity_ck", value);
        } else if (poiSelectParam.addressType == 2) {
            value.put("page_id", "indvdestination");
            Omega.trackEvent("didisix_destconfirm_tolistcity_ck", value);
        }
    }

    /**
     * 家点击
     */
    public static void trackHomeAddress(PoiSelectParam poiSelectParam, RpcCommonPoi address) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        value.put("display_name","home");
        if (address != null) {
            value.put("display_address", address.address);
            value.put("poi_id", address.poi_id);
            value.put("poi_lng", address.longitude);
            value.put("poi_lat", address.latitude);
        }
        // Any addressType other than 1, including 3, 4 or 0, is tagged indvdestination, and the
        // event is sent for every type, unlike the methods that send only for 1 and 2. Address
        // fields are added only when address is non-null.
        value.put("page_id", poiSelectParam.addressType == 1 ? "indvpickup" : "indvdestination");
        Omega.trackEvent("didisix_destconfirm_tohmaddr_ck", value);
    }

    /**
     * 公司点击
     */
    public static void trackCompanyAddress(PoiSelectParam poiSelectParam, RpcCommonPoi address) {
        /*统计埋点*/
        if (poiSelectParam == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", poiSelectParam.entrancePageId);
        value.put("caller_id", poiSelectParam.callerId);
        value.put("display_name","company");
        if (address != null) {
            value.put("display_address", address.address);
            value.put("poi_id", address.poi_id);
            value.put("poi_lng", address.longitude);
            value.put("poi_lat", address.latitude);
        }
        // Mirrors trackHomeAddress, with the display_name company and its own event name.
        value.put("page_id", poiSelectParam.addressType == 1 ? "indvpickup" : "indvdestination");
        Omega.trackEvent("didisix_destconfirm_towkaddr_ck", value);
    }
}
