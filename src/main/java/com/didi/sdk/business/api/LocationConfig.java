package com.didi.sdk.business.api;

import android.app.Application;

/** How the location service runs, and what it asks the app while it runs. */
public class LocationConfig {

    /** Asked by the location service while it runs. */
    public abstract static class Callback {

        /** Where and how often the city of the current location is looked up. */
        public abstract static class CityUpdateProvider {
            public abstract int getMaxRetryCount();

            public abstract long getUpdateInterval();

            public abstract String getPath();

            public abstract boolean isDebugMode();

            public abstract String getHost();
        }

        public abstract boolean isOnline();

        public abstract boolean isAppActive();

        public abstract CityUpdateProvider getCityUpdateProvider();
    }

    final Application application;
    final Enum<?> sourceType;
    final String productTag;
    final boolean enabled;
    final String userKey;
    final Callback callback;

    private LocationConfig(Builder b) {
        application = b.application;
        sourceType = b.sourceType;
        productTag = b.productTag;
        enabled = b.enabled;
        userKey = b.userKey;
        callback = b.callback;
    }

    public static class Builder {
        private Application application;
        private Enum<?> sourceType;
        private String productTag;
        private boolean enabled;
        private String userKey;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(Enum<?> sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setProductTag(String productTag) {
            this.productTag = productTag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setUserKey(String userKey) {
            this.userKey = userKey;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
