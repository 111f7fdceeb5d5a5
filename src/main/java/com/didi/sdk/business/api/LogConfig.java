package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What the app's logger is set up with: the context, whether the build is debuggable, where logs go,
 * who the driver is, the app version, and what to do with a crash.
 */
public class LogConfig {

    /** Told of an uncaught exception before the process goes down. */
    public interface CrashHandler {
        void onCrash(Throwable throwable);
    }

    final Context context;
    final boolean debuggable;
    final String serverUrl;
    final String userId;
    final String version;
    final CrashHandler crashHandler;

    private LogConfig(Builder builder) {
        context = builder.context;
        debuggable = builder.debuggable;
        serverUrl = builder.serverUrl;
        userId = builder.userId;
        version = builder.version;
        crashHandler = builder.crashHandler;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private Context context;
        private boolean debuggable;
        private String serverUrl;
        private String userId;
        private String version;
        private CrashHandler crashHandler;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder crashHandler(CrashHandler crashHandler) {
            this.crashHandler = crashHandler;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
