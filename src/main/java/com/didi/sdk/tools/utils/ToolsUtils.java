package com.didi.sdk.tools.utils;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.UrlRouter;

/** Opens the app's pages. */
public final class ToolsUtils {

    private ToolsUtils() {
    }

    /** Opens the page at the url; with no url there is nothing to open. */
    public static void openPage(Context context, String url) {
        if (!TextUtils.isEmpty(url)) UrlRouter.getInstance().openUrl(context, url);
    }
}
