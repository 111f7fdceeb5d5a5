package com.didi.sdk.business.api;

import android.Manifest;
import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.foundation.permission.PermissionTexts;
import com.didi.sdk.foundation.permission.model.DefaultPermission;

/** Asks for a permission group on the front screen, through the app's permission policy. */
public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private final PermissionConfig config = new PermissionConfig();
    private final DefaultPermission policy = new DefaultPermission();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public PermissionConfig getPermissionConfig() {
        return config;
    }

    /** Without a front screen to ask on, the group counts as denied. */
    public void requestPermission(PermissionApi.Permission permission, PermissionContract.Callback callback) {
        Activity top = AppProvider.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            callback.onPermissionDenied(new PermissionContract.Result(permission, false));
            return;
        }
        policy.requestPermission((FragmentActivity) top, permission, new PermissionApi.Callback() {
            @Override
            public void onGranted(PermissionApi.Permission p) {
                callback.onPermissionGranted(new PermissionContract.Result(p, true));
            }

            @Override
            public void onDenied(PermissionApi.Permission p) {
                callback.onPermissionDenied(new PermissionContract.Result(p, false));
            }
        });
    }

    /** The groups that the app asks for. */
    public static class PermissionConfig {
        public static final int REQUEST_CODE_NOTIFICATION = 1003;

        public PermissionApi.Permission getNotificationPermission() {
            return new PermissionApi.Permission(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_CODE_NOTIFICATION, PermissionTexts.notificationWindowContent(), false, false);
        }
    }
}
