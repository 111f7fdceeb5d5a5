package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetRequestManager;

/** The driver's profile pages, web pages of the app's base url. */
public class ProfileProvider {

    private static final ProfileProvider INSTANCE = new ProfileProvider();

    public static ProfileProvider getInstance() {
        return INSTANCE;
    }

    public UrlConfig getUrlConfig() {
        return new UrlConfig(NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()));
    }

    public static class UrlConfig {
        private final String base;

        UrlConfig(String base) {
            this.base = base;
        }

        public String getProfileUrl() {
            return base + "/profile";
        }

        public String getPersonInfoUrl() {
            return base + "/profile/person_info";
        }
    }
}
