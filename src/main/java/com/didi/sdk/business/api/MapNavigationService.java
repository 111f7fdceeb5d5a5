package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Starts navigation to a destination in the device's map app, through a geo: URI. */
public class MapNavigationService {

    private static final MapNavigationService INSTANCE = new MapNavigationService();

    public static MapNavigationService getInstance() {
        return INSTANCE;
    }

    public void navigate(Activity activity, MapServiceProvider.MapNavInfo info) {
        if (activity == null || info == null) return;
        String label = info.name == null ? "" : "(" + Uri.encode(info.name) + ")";
        Uri uri = Uri.parse("geo:" + info.lat + "," + info.lng + "?q=" + info.lat + "," + info.lng + label);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger2.getInstance().warn("MapNavigationService", "no map app for " + uri);
        }
    }
}
