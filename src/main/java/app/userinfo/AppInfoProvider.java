/*
 * Contract for app metadata (package, name, version, channel, types) and user session data (token,
 * user, driver, city); AppInfoManager picks one implementation when created.
 */
package app.userinfo;

import android.content.Context;

import app.annotation.RuntimeTypeMarker;

@RuntimeTypeMarker
public interface AppInfoProvider {
    String getPackageName();

    String getAppName(Context context);

    String getVersionName();

    int getVersionCode();

    String getChannel();

    int getAppType();

    int getBizType();

    String getToken();

    String getUserId();

    String getDriverId();

    int getCityId();

    String getCityName();
}
