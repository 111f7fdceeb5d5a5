package com.didi.sdk.foundation.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.NotificationManagerCompat;
import com.didi.sdk.business.api.AppProvider;

/** Whether the app holds a permission the driver can switch off. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the driver lets the app show notifications: from Android 13 a runtime permission. */
    public static boolean hasNotificationPermission() {
        Context context = AppProvider.getInstance().getAppContext();
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
