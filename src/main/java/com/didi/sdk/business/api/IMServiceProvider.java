package com.didi.sdk.business.api;

/** The in-app messaging service. */
public interface IMServiceProvider {

    /** Gives the messaging service the state of the current order. */
    interface StatusListener {
        int getState();
    }
}
