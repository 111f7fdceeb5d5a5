package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.core.sfc.home.view.SFCHomeActivity;

import java.util.HashMap;
import java.util.Map;

import app.config5.AppConfig;

/**
 * The app's native pages behind its own URIs: SCHEME://PAGE (the app's scheme or its internal
 * one) opens the page's Activity; the URI's query parameters go along as string extras.
 */
public final class DriverRouter {

    public static final String PAGE_ORDER_SELECTOR = "order_selector";
    public static final String PAGE_SFC_HOME = "sfc_home";

    private static final DriverRouter INSTANCE = new DriverRouter();

    private final Map<String, Class<? extends Activity>> pages = new HashMap<>();

    private DriverRouter() {
        pages.put(PAGE_ORDER_SELECTOR, OrderSelectorActivity.class);
        pages.put(PAGE_SFC_HOME, SFCHomeActivity.class);
    }

    public static DriverRouter getInstance() {
        return INSTANCE;
    }

    public boolean canOpen(Uri uri) {
        return page(uri) != null;
    }

    public void openUri(Uri uri) {
        Class<? extends Activity> page = page(uri);
        if (page == null) {
            Logger2.getInstance().warn("DriverRouter", "no native page for " + uri);
            return;
        }
        Activity top = AppProvider.getInstance().getTopActivity();
        Context context = top != null ? top : AppProvider.getInstance().getAppContext();
        Intent intent = new Intent(context, page).setData(uri);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Class<? extends Activity> page(Uri uri) {
        if (uri == null || uri.getScheme() == null) return null;
        String scheme = uri.getScheme();
        if (!scheme.equals(AppConfig.getPageJumpUriScheme()) && !scheme.equals(AppConfig.getPageJumpUriSchemeInternal())) {
            return null;
        }
        return pages.get(uri.getAuthority());
    }
}
