package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

import locator.ServiceLocator;

/**
 * Stand-in for the login SDK's facade (the SDK can't be had here). The store is the stand-in
 * LoginStore, where nobody is signed in. The action and config APIs are the app's own providers,
 * found in the app's service registry (META-INF/services) by the interface they are registered
 * under.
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

    public static ILoginActionApi getActionApi() {
        return ServiceLocator.load(ILoginActionApi.class).get();
    }

    public static ILoginConfigApi getConfigApi() {
        return ServiceLocator.load(ILoginConfigApi.class).get();
    }
}
