package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

/** Ways in to the business's shared services. */
public class BusinessApi {

    /** What a business tells the app about its pages. */
    public interface Callback {
        /** The tracking name of the business's page, or null when the fragment is not one. */
        String getPageName(Fragment fragment);
    }

    private static final EnvProvider ENV = new EnvProvider();

    public static EnvProvider getEnvProvider() {
        return ENV;
    }
}
