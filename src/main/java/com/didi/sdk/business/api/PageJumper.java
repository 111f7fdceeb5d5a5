package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** Builds the app's page URIs and opens them. */
public interface PageJumper {

    String buildPageUri(String pathName);
    String buildUri(String scheme, String pagePath, Bundle params);
    String getDefaultScheme();
    String getInternalScheme();
    void openUri(String uri);
    void openUri(Uri uri);
    void openUri(String uri, int uriType, String h5Title);
    void openUri(Uri uri, int uriType, String h5Title);
    void handlePrivacy(Context context);
    boolean isDriverScheme(String uriScheme);
    boolean isNativeUri(Uri uri);
}
