/*
 * Process-wide singleton that holds the event logger, a config version and the host AppConfig.
 * setAppConfig also initializes AppContextHolder from the config's context, which is what
 * getContext reads. Until a non-null config is set, getContext returns null unless
 * AppContextHolder was initialized elsewhere, and isDebugMode reports false.
 */
package dradarix;

import android.content.Context;

public class DfAppConfig {

    public static DfAppConfig INSTANCE = new DfAppConfig();
    public EventLogger logger;
    /**
     * Stays -1 until setConfigVersion is called.
     */
    public int configVersion = -1;
    public AppConfig appConfig;

    public static DfAppConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getAppContext();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setLogger(EventLogger eventLogger) {
        logger = eventLogger;
    }

    public boolean isDebugMode() {
        return appConfig != null ? appConfig.isDebug() : false;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public EventLogger getLogger() {
        return logger;
    }

    @Deprecated
    public void setAppConfig(AppConfig config) {
        new StringBuilder().append("DFAppConfig#setAppConfig, config====").append(config);
        appConfig = config;
        if (config != null) {
            AppContextHolder.initialize(config.getAppContext());
        }
    }

    public int setConfigVersion(int version) {
        configVersion = version;
        return version;
    }

}
