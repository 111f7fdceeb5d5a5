package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

/**
 * Stand-in for the login SDK's facade (the SDK can't be had here). The store is the stand-in
 * LoginStore, where nobody is signed in.
 */
public final class OneLoginFacade {

    private OneLoginFacade() {
    }

    public static ILoginStoreApi getStore() {
        return LoginStore.getInstance();
    }

    /** The login store, as pay.helper.UiUtils names the lookup. */
    public static ILoginStoreApi ndeenihhtntueenrredeqxkcxq() {
        return getStore();
    }
}
