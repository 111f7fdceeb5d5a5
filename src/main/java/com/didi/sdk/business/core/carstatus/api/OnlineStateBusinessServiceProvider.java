package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

/**
 * The driver's online state (taking orders or not) and the changes between.
 */
public interface OnlineStateBusinessServiceProvider {

    /** Told as going online or offline starts and ends; triggeredBySetOnline is false for a refresh. */
    interface OnlineStateListener2 {
        void onStartOn(boolean triggeredBySetOnline);

        void onEndOn(boolean triggeredBySetOnline);

        void onStartOff(boolean triggeredBySetOnline, Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, Bundle extras);
    }
}
