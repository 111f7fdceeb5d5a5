package com.didi.sdk.business.api;

/** The signed-in driver's login details, as the login flow stored them. */
public class BusinessInfo {

    public static class LoginInfo {
        public String getWechatId() {
            return AppProvider.getInstance().getAppContext()
                    .getSharedPreferences(BusinessSwitchHolder.PREFS, 0).getString("wechat_id", null);
        }
    }

    private static final BusinessInfo INSTANCE = new BusinessInfo();

    public static BusinessInfo getInstance() {
        return INSTANCE;
    }

    public LoginInfo getLoginInfo() {
        return new LoginInfo();
    }
}
