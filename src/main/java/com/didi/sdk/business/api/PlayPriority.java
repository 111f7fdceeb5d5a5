package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How urgent a voice message is. */
public interface PlayPriority {

    /** Marks an int that is a play priority. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** The caller's playback listener, kept with its task. */
    interface Listener5 {
    }
}
