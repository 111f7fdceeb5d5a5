package com.didi.sdk.messagecenter;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the message-centre SDK's entry. Its service behind the push channel can't be had
 * here; init keeps the application context and marks the centre ready.
 */
public final class MessageCenter {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        Log.i("MessageCenter", "initialized");
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
