package com.didi.sdk.foundation.net.biz;

public interface NetRequestObserver {

    /**
     * Gives the tag a request carries.
     */
    interface RequestTagProvider {
        Object getRequestTag();
    }
}
