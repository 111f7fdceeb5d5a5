package com.didi.sdk.business.api;

/** Answers from the location service. */
public interface LocationCallbacks {

    /** Told whether the city of the current location could be found. */
    interface Callback {
        void onSuccess(String cityId);

        void onFailure();
    }
}
