/*
 * Works out which channel id to report for a payment page. The two page resolvers check the page's
 * extInfo map, then its UTM info, and then fall back to the global lookup. The global lookup
 * checks the shared config map, then the PayManager view params' extInfo, and otherwise returns
 * the unKnown marker. At every step an empty value counts as missing and moves on to the next
 * source.
 */
package pay.helper;

import android.text.TextUtils;

import com.fin.pay.pay.FinPayUtmInfo;
import com.fin.pay.pay.PayManager;
import com.fin.pay.pay.model.pay.FinPaySDKCommonPageParams;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.FinPayViewParams;

import config.ConfigHolder;

import java.util.Map;

/**
 * 用于解析ChannelId
 * 优先级为：
 * 在resolveCommon和resolvePage 中，优先查找extInfo中的渠道id,如果没有，去查找UtmInfo
 * 都找不到时调用resolveGlobal取全局配置的渠道id，还找不到返回默认的unKnown
 */
public class ChannelResolver {

    public static final String CHANNEL_ID_KEY = "channelId";
    public static final String UNKNOWN = "unKnown";

    public static String resolveGlobal() {
        final Map<String, String> configs = ConfigHolder.getInstance().getConfigs();
        // Example: if the config holds channelId as an empty string and the view params hold it as
        // "a", this check fails on the empty value and "a" is returned below.
        if (configs != null && configs.containsKey(CHANNEL_ID_KEY) && !TextUtils.isEmpty(configs.get(CHANNEL_ID_KEY))) {
            return configs.get(CHANNEL_ID_KEY);
        }
        final FinPayViewParams commonParams = PayManager.getInstance().getViewParams();
        if (commonParams != null && commonParams.extInfo != null && commonParams.extInfo.containsKey(CHANNEL_ID_KEY)
                && !TextUtils.isEmpty(commonParams.extInfo.get(CHANNEL_ID_KEY))) {
            return commonParams.extInfo.get(CHANNEL_ID_KEY);
        }
        return UNKNOWN;
    }

    public static String resolveCommon(FinPaySDKCommonPageParams params) {
        // A null params returns unKnown at once, without trying the global sources.
        if (params == null) {
            return UNKNOWN;
        }
        if (params.extInfo != null && !TextUtils.isEmpty(params.extInfo.get(CHANNEL_ID_KEY))) {
            return params.extInfo.get(CHANNEL_ID_KEY);
        }
        final FinPayUtmInfo utmInfo = params.getUtmInfo();
        if (utmInfo != null && !TextUtils.isEmpty(utmInfo.getChannelId())) {
            return utmInfo.getChannelId();
        }
        return resolveGlobal();
    }

    /**
     * Uses the same order as resolveCommon, applied to the page params type.
     */
    public static String resolvePage(FinPaySDKPageParams params) {
        if (params == null) {
            return UNKNOWN;
        }
        if (params.extInfo != null && !TextUtils.isEmpty(params.extInfo.get(CHANNEL_ID_KEY))) {
            return params.extInfo.get(CHANNEL_ID_KEY);
        }
        final FinPayUtmInfo utmInfo = params.getUtmInfo();
        if (utmInfo != null && !TextUtils.isEmpty(utmInfo.getChannelId())) {
            return utmInfo.getChannelId();
        }
        return resolveGlobal();
    }
}
