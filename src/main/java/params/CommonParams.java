package params;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceInfo;

/** The arguments that every request of a collection flow carries: the app and, if asked, the device. */
public class CommonParams {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static String build(boolean withDevice) throws JSONException {
        JSONObject args = new JSONObject();
        args.put("appVersion", context != null ? DeviceInfo.getAppVersion(context) : DeviceInfo.getAppVersion());
        args.put("packageName", context != null ? DeviceInfo.getPackageName(context) : DeviceInfo.getPackageName());
        if (withDevice) {
            args.put("model", DeviceInfo.getDeviceModel());
            args.put("brand", DeviceInfo.getBrand());
            args.put("osVersion", DeviceInfo.getOsVersion());
        }
        return args.toString();
    }
}
