package com.didi.sdk.business.api;

/** Watches whether the app is in front. */
public interface ForegroundStateObserver {

    interface Listener {
        /** 1 in front, 2 in the background. */
        void onForegroundStateChanged(int state);
    }
}
