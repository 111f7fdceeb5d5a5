/*
 * Sends analytics events through the Omega SDK; the single key/value helper wraps its pair in a
 * new HashMap and hands it to trackEvent, which forwards the map unchanged.
 */
package app.analytics;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 功能描述：日志输出工具类
 */
public final class Analytics{
    public static final String PLATFORM = "android";

    /**
     * 属性日志输出
     * @param eventName 事件名
     * @param key key
     * @param value value
     */
    public static void trackEventWithParam(String eventName, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        trackEvent(eventName, params);
    }


    public static void trackEvent(String eventName, Map<String, Object> params) {
        Omega.trackEvent(eventName, params);
    }
}
