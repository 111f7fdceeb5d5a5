package com.didi.sdk.business.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a deep link in whichever app handles it. */
public class DeepLinkRouter {

    private static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    public static DeepLinkRouter getInstance() {
        return INSTANCE;
    }

    public void openDeepLink(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppProvider.getInstance().getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.getInstance().warn("DeepLinkRouter", "nothing handles " + uri);
        }
    }
}
