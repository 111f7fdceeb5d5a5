package com.didi.sdk.business.api;

import android.content.SharedPreferences;

import java.util.UUID;

/** The device's fingerprint: an id made once on the device and kept. */
public class DdfpProvider {

    private static final DdfpProvider INSTANCE = new DdfpProvider();

    public static DdfpProvider getInstance() {
        return INSTANCE;
    }

    public synchronized String getDdfp() {
        SharedPreferences prefs = AppProvider.getInstance().getAppContext().getSharedPreferences("ddfp", 0);
        String id = prefs.getString("ddfp", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ddfp", id).apply();
        }
        return id;
    }
}
