package com.didi.sdk.business.api;

/** The app's own lifecycle. */
public interface AppLifecycle {

    /** Told when the app is going away. */
    interface Observer {
        void onAppDestroy();
    }
}
