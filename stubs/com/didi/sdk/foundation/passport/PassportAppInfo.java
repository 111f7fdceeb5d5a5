package com.didi.sdk.foundation.passport;

/**
 * Stand-in for the login SDK's app-info holder (the maker's login SDK can't be had here). The SDK
 * fills these values from its server's reply after login; nothing in the app sets them, so here they
 * stay unset (0 or null) and app.config5.AppConfig falls back to the app's own resources.
 */
public class PassportAppInfo {

    private static final PassportAppInfo INSTANCE = new PassportAppInfo();

    private int bizType;
    private String appId;
    private String companyId;
    private String appName;
    private String floatWindowLogo2X;
    private String aboutUsIcon2X;

    public static PassportAppInfo getInstance() {
        return INSTANCE;
    }

    public int getBizType() {
        return bizType;
    }

    public String getAppId() {
        return appId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAppName() {
        return appName;
    }

    public String getFloatWindowLogo2X() {
        return floatWindowLogo2X;
    }

    public String getAboutUsIcon2X() {
        return aboutUsIcon2X;
    }
}
