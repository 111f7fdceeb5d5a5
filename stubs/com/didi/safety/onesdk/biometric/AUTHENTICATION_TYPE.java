// Stand-in for the safety one-SDK's authentication types (the SDK can't be had): biometric, or its fallback.
package com.didi.safety.onesdk.biometric;

public enum AUTHENTICATION_TYPE {
    BIOMETRIC, PASSWORD
}
