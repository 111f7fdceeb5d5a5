package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the carrier one-key login SDK (the SDK, the carrier's gateway and the SIM's mobile
 * data can't be had here). The environment is never available: the masked number and the token
 * can't be got, and each request answers at once with a failure body
 * {"code":"unavailable","msg":...} that TokenRet parses.
 */
public class PhoneNumberAuthHelper {

    public static final String CODE_UNAVAILABLE = "unavailable";
    private static final String TAG = "PhoneNumberAuth";

    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private String authSdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** No carrier gateway and no SIM with mobile data here. */
    public boolean checkEnvAvailable() {
        reporter.log("checkEnvAvailable: false");
        return false;
    }

    public void getLoginMaskPhone(int timeoutMs, OnLoginPhoneListener listener) {
        reporter.log("getLoginMaskPhone: the number can't be got");
        listener.onGetFailed(failure("the number can't be got: no carrier gateway here"));
    }

    public void getLoginToken(int timeoutMs, TokenResultListener listener) {
        reporter.log("getLoginToken: no token");
        listener.onTokenFailed(failure("no token: no carrier gateway here"));
    }

    private static String failure(String msg) {
        return "{\"code\":\"" + CODE_UNAVAILABLE + "\",\"msg\":\"" + msg + "\"}";
    }

    /** The SDK's own log switch. */
    public static class Reporter {

        private boolean loggerEnable = true;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }

        void log(String line) {
            if (loggerEnable) {
                Log.d(TAG, line);
            }
        }
    }
}
