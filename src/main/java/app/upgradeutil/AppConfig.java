package app.upgradeutil;

import com.didi.sdk.business.api.AppInfo;

/** The app's facts that the upgrade notifications read. */
public final class AppConfig {

    private AppConfig() {
    }

    public static String getPackageName() {
        return AppInfo.getInstance().getPackageName();
    }
}
