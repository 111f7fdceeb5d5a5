package com.didi.unifylogin.base.net;

/**
 * Stand-in for the login SDK's server addresses (the SDK and its login server can't be had here).
 * It keeps what is set; the stand-in makes no requests.
 */
public final class LoginNetConstants {

    private static volatile String baseUrl;
    private static volatile String h5Url;
    private static volatile String webUrl;

    private LoginNetConstants() {
    }

    public static void setBaseUrl(String url) { baseUrl = url; }

    public static void setH5Url(String url) { h5Url = url; }

    public static void setWebUrl(String url) { webUrl = url; }
}
