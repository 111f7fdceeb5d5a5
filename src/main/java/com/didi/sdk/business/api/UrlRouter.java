package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * Opens a URL as a page: a view Intent for it, with the page title and whether to show the title
 * bar as extras. Started from an Activity it joins that task, from any other context a new one.
 */
public class UrlRouter {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_TITLE_BAR = "show_title_bar";

    private static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public void openUrl(Context context, String url, String title) {
        start(context, url, title, true);
    }

    public void openWebPage(Context context, String url, WebOptions.Config config) {
        String full = url;
        if (!TextUtils.isEmpty(config.query)) {
            full = url + (url.contains("?") ? "&" : "?") + config.query;
        }
        start(context, full, config.title, config.showTitleBar);
    }

    /** The tracking name of a page this router opened (its URL without the query), or null. */
    public String getPageName(Fragment fragment) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null || intent.getData() == null || !intent.hasExtra(EXTRA_SHOW_TITLE_BAR)) return null;
        Uri page = intent.getData();
        return page.getScheme() + "://" + page.getAuthority() + page.getPath();
    }

    private void start(Context context, String url, String title, boolean showTitleBar) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (title != null) intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE_BAR, showTitleBar);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.getInstance().warn("UrlRouter", "no page for " + url);
        }
    }
}
