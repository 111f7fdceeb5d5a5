package com.didichuxing.apollo.sdk.net;

/**
 * Stand-in for the remote-config SDK's request settings (the SDK can't be had here). It keeps the server
 * address it is given; with no remote-config server here nothing is sent.
 */
public class HttpRequest {
    private static String baseUrl;
    private static String requestUrl;
    private static boolean secure;

    /**
     * The full request URL when one was set, otherwise the base URL.
     */
    public static String getRequestUrl() {
        return requestUrl != null ? requestUrl : baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setRequestUrl(String url) {
        requestUrl = url;
    }

    public static void setSecure(boolean isSecure) {
        secure = isSecure;
    }
}
