package com.didi.sdk.business.api;

/** Tells of the driver signing in and out. */
public interface LoginStateSource {

    interface LoginListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
