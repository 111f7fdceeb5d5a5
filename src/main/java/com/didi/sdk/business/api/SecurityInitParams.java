package com.didi.sdk.business.api;

import android.app.Application;

/** What the security SDK is started with. */
public class SecurityInitParams {

    private final Application application;
    private final boolean commercial;

    public SecurityInitParams(Application application, boolean commercial) {
        this.application = application;
        this.commercial = commercial;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isCommercial() {
        return commercial;
    }
}
