// Stand-in for the safety one-SDK's collection types (the SDK can't be had): the kinds of collection that a
// flow runs.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_FACE, TYPE_OCR, TYPE_AUDIO, TYPE_CAR_FACE, TYPE_GLOBAL_FACE, TYPE_GLOBAL_BIOMETRIC
}
