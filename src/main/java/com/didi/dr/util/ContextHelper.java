package com.didi.dr.util;

import android.content.Context;

public final class ContextHelper {

    private ContextHelper() {
    }

    /** The application context of the given context, or null for none. */
    public static Context getAppContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }
}
