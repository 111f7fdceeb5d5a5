/*
 * Holds one shared AppInfoProvider for the app. The single AppInfoManager sits in the nested
 * holder and is built when the holder is first used through getInstance(). Its constructor picks
 * the provider once: the last implementation that ServiceLocator yields or, if there is none, a
 * built-in placeholder. Callers then read app and user details through getProvider().
 */
package app.userinfo;

import android.content.Context;

import java.util.Iterator;

import locator.ServiceLocator;

public class AppInfoManager {
    public AppInfoProvider provider;

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the JVM does
     * once and thread-safely.
     */
    public static final class ProviderHolder {
        public static final AppInfoManager INSTANCE = new AppInfoManager();

        public static AppInfoManager getInstance() {
            return INSTANCE;
        }
    }

    public static AppInfoManager getInstance() {
        return ProviderHolder.getInstance();
    }

    public AppInfoProvider getProvider() {
        return this.provider;
    }

    public AppInfoManager() {
        Iterator iterator = ServiceLocator.load(AppInfoProvider.class).iterator();

        // 使用最后一个注册的实现
        while(iterator.hasNext()) {
            // Each pass overwrites provider, so an empty iteration leaves it null for the check
            // below.
            AppInfoProvider p = (AppInfoProvider)iterator.next();
            this.provider = p;
        }

        // The placeholder keeps getProvider() from returning null; its getters return empty
        // strings or 0 unless noted below.
        if (this.provider == null) {
            this.provider = new AppInfoProvider() {
                @Override
                public String getPackageName() {
                    return "";
                }

                @Override
                public String getVersionName() {
                    return "";
                }

                @Override
                public String getChannel() {
                    return "";
                }

                @Override
                public int getAppType() {
                    return 0;
                }

                @Override
                public int getBizType() {
                    return 0;
                }

                @Override
                public String getToken() {
                    return "";
                }

                @Override
                public String getUserId() {
                    return "";
                }

                @Override
                public String getDriverId() {
                    return "";
                }

                @Override
                public int getCityId() {
                    // Returns -1 rather than 0, unlike the other int getters.
                    return -1;
                }

                @Override
                public String getCityName() {
                    // The one getter here that returns null instead of an empty string.
                    return null;
                }

                @Override
                public String getAppName(Context context) {
                    return "";
                }

                @Override
                public int getVersionCode() {
                    return 0;
                }
            };
        }

    }
}
