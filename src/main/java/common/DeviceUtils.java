package common;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.util.SystemUtil;

import device.DeviceInfo;

/**
 * The device values that requests carry.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getImei(Context context) {
        return SystemUtil.getIMEI(context);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The Android ID, or "" when there is none. */
    public static String getDeviceId() {
        Context context = AppProvider.getInstance().getAppContext();
        String id = context == null ? null : DeviceInfo.getDeviceId(context);
        return id == null ? "" : id;
    }

    /** The maker's name in lower case, e.g. "huawei". */
    public static String getManufacturer() {
        return String.valueOf(Build.MANUFACTURER).toLowerCase(java.util.Locale.ROOT);
    }
}
