package com.didi.sdk.business.api;

/** Whether the business uses the driver's own WeChat id. */
public class WechatConfig {

    public static boolean isEnabled() {
        return AppProvider.getInstance().getAppContext()
                .getSharedPreferences(BusinessSwitchHolder.PREFS, 0).getBoolean("wechat_enabled", false);
    }
}
