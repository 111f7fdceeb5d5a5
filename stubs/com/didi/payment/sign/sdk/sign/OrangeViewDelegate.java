package com.didi.payment.sign.sdk.sign;

/**
 * Stand-in for the sign SDK's hooks of a signer into its host page: the page's operations and
 * its return to the front.
 */
public interface OrangeViewDelegate {
    void handleOperation(int operate);

    void onResume();
}
