// Stand-in for the map SDK's adapter utilities (com.didi.map.alpha.adapt), the maker's outside code:
// the device fingerprint that the navigation's ids start from, and the user agent of its requests.
package com.didi.map.alpha.adapt;

import android.os.Build;

public final class MapUtil {
    private MapUtil() {
    }

    /** This device's fingerprint (the system build's). */
    public static String getDDFP() {
        return String.valueOf(Build.FINGERPRINT);
    }

    /** The user agent of the SDK's requests (the VM's). */
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
