package carrotutil;

import android.content.Context;
import android.os.Build;

/** Stand-in for the network SDK's device info: model, OS version and package. */
public class DeviceInfo {
    public final String model;
    public final int sdkInt;
    public final String packageName;

    private DeviceInfo(String model, int sdkInt, String packageName) {
        this.model = model;
        this.sdkInt = sdkInt;
        this.packageName = packageName;
    }

    public static DeviceInfo from(Context context) {
        return new DeviceInfo(Build.MODEL, Build.VERSION.SDK_INT, context.getPackageName());
    }
}
