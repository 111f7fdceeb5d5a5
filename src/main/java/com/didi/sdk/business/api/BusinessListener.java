package com.didi.sdk.business.api;

/** Listens to the driver's business session. */
public interface BusinessListener {

    interface Listener {
        void onLoginStateChanged(boolean isLogin);
    }
}
