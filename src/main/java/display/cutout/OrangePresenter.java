package display.cutout;

import android.os.Build;

import java.lang.reflect.Method;

/** The device's brand and its system properties, as the cutout checks read them. */
public final class OrangePresenter {

    private OrangePresenter() {
    }

    /** The brand in lower case, e.g. "oppo", "huawei", "xiaomi", "vivo". */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    }

    /** A system property's value; "" where it is unset or can't be read. */
    public static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hasProperty(String key) {
        return !getProperty(key).isEmpty();
    }
}
