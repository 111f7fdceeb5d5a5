package com.kf.universal.open.callback;

/**
 * The end of a verification: code 0 when the user was verified, else the error.
 */
public interface VerifyCallback {
    void onResult(int code, String message);
}
