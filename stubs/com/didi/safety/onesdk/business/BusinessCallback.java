// Stand-in for the safety one-SDK's business callback (the SDK can't be had): the caller's hooks while a flow runs.
package com.didi.safety.onesdk.business;

public interface BusinessCallback {
}
