package com.didichuxing.security.challenge;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the security challenge SDK (the "DI shield" check), which answers its server's
 * challenges on the device: here it only keeps the application context it was started with.
 */
public final class ChallengeManager {

    private static volatile Context context;

    private ChallengeManager() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        Log.i("ChallengeManager", "challenge SDK started");
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
