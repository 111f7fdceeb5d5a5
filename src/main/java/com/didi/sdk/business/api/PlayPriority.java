package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.tts.PlayListener;

/** How urgent a voice message is. */
public interface PlayPriority {

    /** Marks an int that is a play priority. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** The caller's playback listener, told of its task by the voice queue; it hears what it overrides. */
    interface Listener5 extends PlayListener {
        @Override
        default void onStart(int taskId) {
        }

        @Override
        default void onFinish(int taskId) {
        }

        @Override
        default void onCancel(int taskId) {
        }

        @Override
        default void onError(int taskId) {
        }
    }
}
