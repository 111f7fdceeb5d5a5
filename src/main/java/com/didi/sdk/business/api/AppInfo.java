package com.didi.sdk.business.api;

import locator.ServiceLocator;

/** What the app says about itself: ids, version, package, brand, colours and the like. */
public interface AppInfo {

    /** The registered provider. */
    static AppInfo getInstance() {
        return ServiceLocator.load(AppInfo.class).get();
    }

    String getBizType();
    String getOriginId();
    String getPackageName();
    String getPlatformType();
    String getProductId();
    String getTerminalId();
    String getVersionCode();
    String getVersionName();
    boolean isDebuggable();
    String getVersionInfo();
    String getAppKey();
    int getAppType();
    int getAboutUsLogo();
    String getPushKey();
    String getMapKey();
    String getBrandName();
    boolean isBaseDriverPackage();
    boolean isSecondUnionPackage();
    String getScheme();
    boolean isUnionApp();
    String getBusinessName();
    String getWxKey();
    String getChannel();
    int getUnionAppFlag();
    String getUserAgentPrefix();
    boolean isFirstUnionPackage();
    int getClientTypeValue();
    int getFirstColor();
    String getClientType();
    String getTraceId();
    String getResourceAppId();
    int getLauncherIcon();
    int getMainColor();
    String getCompanyId();
    String getHost();
    String getAppId();
    String getAppName();
    String getUserAgent();
    String getBizAppId();
    int getRoleType();
}
