/*
 * Decides whether a failure counts as a network error by matching the text of its cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {
    public static boolean isNetworkError(Throwable throwable) {
        if (throwable != null) {
            // Only the direct cause is checked; a bare ConnectException with no cause returns
            // false. A Throwable's default toString is the class name plus the message, so a
            // message containing one of these names also matches.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                String error_str = cause.toString();
                if (TextUtils.isEmpty(error_str)) {
                    return false;
                }
                if (error_str.contains("ConnectException")) {
                    return true;
                } else if (error_str.contains("SocketTimeoutException")) {
                    return true;
                } else if (error_str.contains("UnknownHostException")) {
                    return true;
                }
            }
        }
        return false;
    }
}
