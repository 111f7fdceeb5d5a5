/*
 * Holds process-wide language settings in statics: a pluggable LanguageProvider, locale code
 * constants, and an extras map shared by every caller.
 */
package app.locale;

import java.util.HashMap;
import java.util.Map;

public class LanguageConfig {

    /**
     * 额外参数
     */
    public static Map<String, Object> extras = new HashMap<>();

    /**
     * 提供语言的接口
     */
    public static LanguageProvider languageProvider;

    /**
     * 葡萄牙
     */
    public static final String PORTUGAL = "portugal";
    /**
     * 中文简体
     */
    public static final String CHINESE_SIMPLIFIED = "zh-CN";
    /**
     * 中文繁体
     */
    public static final String CHINESE_TRADITIONAL = "zh-TW";
    /**
     * 美国英语
     */
    public static final String ENGLISH_US = "en-US";
    /**
     * 中国香港繁体语言
     */
    public static final String CHINESE_HONG_KONG = "zh-HK";

    /**
     * 替换额外参数
     *
     * @param data 数据Map
     */
    public static void setExtras(Map<String, Object> data) {
        // Clears first, so passing null or an empty map leaves extras empty rather than keeping
        // the old entries.
        extras.clear();
        if (data != null && !data.isEmpty()) {
            extras.putAll(data);
        }
    }

    public static Map<String, Object> getExtras() {
        // Returns the live shared map, not a copy, so any change a caller makes is seen by
        // everyone.
        return extras;
    }

    public interface LanguageProvider {
        String getLanguage();
    }
}
