/*
 * Static helpers build analytics parameter maps for two link-display events and forward them
 * through trackEvent to the analytics SDK. Both event methods read optional fields from an
 * AlleTorTrackInfo. They add poi_id only when the whole address chain is non-null, and user_lat
 * and user_lng only when a context gives a non-null LatLng from UserLocationResolver. A null info
 * still sends the event, with fewer keys.
 */
package app.alletor.track;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import alletor.AlleTorTrackInfo;
import userlocation.UserLocationResolver;

public class AlleTorTracker {

    public static void trackEvent(String eventId, Map<String,Object> params) {
        Omega.trackEvent(eventId, params);
    }

    /**
     * A null pageCode throws NullPointerException from the string switch, and any name not listed
     * yields -1.
     */
    public static int getPageCode(String pageCode) {
        //返回预上下车点的场景id  1：首页  2：等待下单响应页面  3 乘客分享行程页面 4 确认上车点界面
        switch (pageCode) {
            case "main_page": {
                return 1;
            }
            case "wait_rsp_page": {
                return 2;
            }
            case "passenger_share_track_page": {
                return 3;
            }
            case "departure_confirm_page": {
                return 4;
            }
            default: {
                return -1;
            }
        }
    }


    /**
     * The eventId argument is stored as search_id and id as line_type; for example, pageCode
     * "wait_rsp_page" puts sence 2.
     */
    public static void trackVioLink(String pageCode, String eventId, AlleTorTrackInfo info,String id){
        Map<String, Object> params = new HashMap<>();
        params.put("search_id", eventId);
        params.put("line_type", id);
        params.put("sence", getPageCode(pageCode));
        if(info != null)
        {
            params.put("order_id", info.orderId);
            // The poi id is added only when both alleTorParam and its address are present.
            if(info.alleTorParam != null && info.alleTorParam.address !=null) {
                params.put("poi_id", info.alleTorParam.address.poi_id);
            }

            if(info.context != null)
            {
                LatLng latLng = UserLocationResolver.getUserLatLng(info.context);
                if(latLng != null)
                {
                    params.put("user_lat", latLng.latitude);
                    params.put("user_lng", latLng.longitude);
                }
            }
            params.put("order_id", info.orderId);
        }
        AlleTorTracker.trackEvent("map_vio_link_sw", params);
    }


    /**
     * Sends map_six_five_vio_link_sw with no search or scene keys, and with a null info the
     * parameter map is empty.
     */
    public static void trackSixFiveVioLink(String pageCode, String eventId, AlleTorTrackInfo info){
        Map<String, Object> params = new HashMap<>();
        if(info != null)
        {
            if(info.alleTorParam != null && info.alleTorParam.address !=null) {
                params.put("poi_id", info.alleTorParam.address.poi_id);
            }
            if(info.context != null)
            {
                LatLng latLng = UserLocationResolver.getUserLatLng(info.context);
                if(latLng != null)
                {
                    params.put("user_lat", latLng.latitude);
                    params.put("user_lng", latLng.longitude);
                }
            }
            // The boolean isFirstMapKind is reported as the string "1" when true and "2" when
            // false.
            params.put("map_kind", info.isFirstMapKind ? "1" : "2");
        }
        AlleTorTracker.trackEvent("map_six_five_vio_link_sw", params);
    }
}
