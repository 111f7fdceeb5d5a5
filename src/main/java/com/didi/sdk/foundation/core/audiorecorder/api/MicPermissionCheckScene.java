package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where the microphone permission is checked; each scene has its own tips dialog.
 */
@IntDef({MicPermissionCheckScene.DEFAULT, MicPermissionCheckScene.TRIP_CHECK,
        MicPermissionCheckScene.START_OFF, MicPermissionCheckScene.AUTO_END_OFF})
@Retention(RetentionPolicy.SOURCE)
public @interface MicPermissionCheckScene {
    int DEFAULT = 0;
    int TRIP_CHECK = 1;
    int START_OFF = 2;
    int AUTO_END_OFF = 3;
}
