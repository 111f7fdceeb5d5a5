// Stand-in for the safety one-SDK's page status listener (the SDK can't be had): a page's presenter is told
// when the driver asks to try again.
package com.didi.safety.onesdk.business;

public interface StatusListener {
    void onRetry();
}
