package com.didi.sdk.business.api;

/** The travel (trip) service. */
public interface TravelServiceProvider {

    /** Gives the travel service the state of the current trip. */
    interface Listener {
        int getState();

        int getOrderStatus();
    }
}
