/*
 * Stores the domain suffix in key-value storage through StatusListener and mirrors it in a
 * volatile in-memory cache, so once a non-empty value has been loaded or saved, later reads skip
 * storage.
 */
package domain.service;

import android.content.Context;
import android.text.TextUtils;

import domain.common.OrangeViewDelegate;
import domain.common.StatusListener;

public class DomainSuffixStore {

    public static final String SP_KEY_DOMAIN_SUFFIX = "global_sp_key_domain_suffix";
    public static final String GLOBAL_SUFFIX = "g";
    /**
     * Set only after a successful write or a string read; once non-empty, it is returned whatever
     * default is passed to loadSuffix.
     */
    public static volatile String cachedSuffix;

    /**
     * 读取域名后缀，默认值为 g
     */
    public static String getGlobalSuffix(Context context) {
        return loadSuffix(context, GLOBAL_SUFFIX);
    }

    /**
     * 更新域名
     */
    public static boolean persistSuffix(Context context, String s) {
        boolean f = StatusListener.putString(context, SP_KEY_DOMAIN_SUFFIX, s);
        if (f) {
            cachedSuffix = s;
        }
        return f;
    }

    public static boolean saveValidSuffix(Context context, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            OrangeViewDelegate.log("Invalid cache domain suffix value " + suffix);
            return false;
        }
        return persistSuffix(context, suffix);
    }

    public static boolean hasSuffix(Context context) {
        return !TextUtils.isEmpty(getGlobalSuffix(context));
    }

    /**
     * 读取域名后缀，优先使用内存缓存
     */
    public static String loadSuffix(Context context, String defaultValue) {
        if (!TextUtils.isEmpty(cachedSuffix)) {
            return cachedSuffix;
        }
        Object value = StatusListener.getValue(context, SP_KEY_DOMAIN_SUFFIX, defaultValue);
        if (value instanceof String) {
            cachedSuffix = (String) value;
            return cachedSuffix;
        }
        // A stored value that is not a string gives the empty string and leaves the cache
        // unchanged.
        return "";
    }
}
