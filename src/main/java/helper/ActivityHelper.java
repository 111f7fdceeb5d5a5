package helper;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionApi;
import com.didi.sdk.foundation.permission.SystemPermissionChecker;

import callback.LoadCallback;

/**
 * Asks for the permission that a card page reads NFC cards with, for one page at a time: an answer that
 * comes after the page was reset is dropped.
 */
public class ActivityHelper {
    /** The code that a denied permission fails with. */
    public static final int PERMISSION_DENIED = -13010;
    /** The code that a request the system could not make fails with. */
    public static final int REQUEST_FAILED = -13011;
    private static final int REQUEST_CODE = 0x4e46;
    private static LoadCallback pending;

    public static void requestPermission(FragmentActivity activity, LoadCallback callback) {
        String[] permissions = {Manifest.permission.NFC};
        if (SystemPermissionChecker.hasPermissions(activity, permissions)) {
            callback.onSuccess();
            return;
        }
        pending = callback;
        try {
            SystemPermissionChecker.Companion.requestPermission(activity,
                    new PermissionApi.Permission(permissions, REQUEST_CODE, null, false, false),
                    new PermissionApi.Callback() {
                        @Override
                        public void onGranted(PermissionApi.Permission permission) {
                            if (pending == callback) {
                                pending = null;
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onDenied(PermissionApi.Permission permission) {
                            if (pending == callback) {
                                pending = null;
                                callback.onFailed(PERMISSION_DENIED);
                            }
                        }
                    });
        } catch (Exception e) {
            pending = null;
            callback.onFailed(REQUEST_FAILED);
        }
    }

    /** The page is gone: an answer still to come is told to no one. */
    public static void reset() {
        pending = null;
    }
}
