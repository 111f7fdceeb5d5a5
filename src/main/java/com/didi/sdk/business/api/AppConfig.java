package com.didi.sdk.business.api;

/**
 * The app's build settings as the business API hands them out; each value is read from
 * app.config5.AppConfig, which takes it from the sign-in SDK or config.xml.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBizType() {
        return app.config5.AppConfig.getBizType();
    }

    public String getCompanyId() {
        return app.config5.AppConfig.getCompanyId();
    }

    /** The key id that the map services know this app by. */
    public String getAccessKeyId() {
        return app.config5.AppConfig.getMapKey();
    }

    public String getAppMarketChannel() {
        return app.config5.AppConfig.getDefaultMarketChannel();
    }

    /** Text cursors take the app's main colour. */
    public String getTextCursorColor() {
        return app.config5.AppConfig.getMainColor();
    }
}
