package com.didi.sdk.business.api;

import android.content.Context;

/** How the tracker reaches its servers, and what it says about the app with each event. */
public class NetConfig {

    /** Asked for the app's details each time an event is sent. */
    public interface Listener {
        String packageName();

        String appName();

        String extra();

        String companyId();
    }

    final Context context;
    final String masHost;
    final String omegaHost;
    final Listener listener;

    private NetConfig(Builder builder) {
        context = builder.context;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        listener = builder.listener;
    }

    public static class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private Listener listener;

        public Builder attach(Context context) {
            this.context = context;
            return this;
        }

        public Builder mas(String host) {
            this.masHost = host;
            return this;
        }

        public Builder omega(String host) {
            this.omegaHost = host;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}
