package com.sdk.address.util;

import android.content.Context;
import android.util.Log;

/**
 * Logging and size helpers of the address pages.
 */
public class AddressUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** dp to pixels, as a float. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** dp to whole pixels, rounded. */
    public static int dp(Context context, float dp) {
        return Math.round(dp2px(context, dp));
    }
}
