package utils;

import com.didi.sdk.business.api.AppProvider;

/**
 * Reads resources through the app context.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return AppProvider.getInstance().getAppContext().getString(resId);
    }
}
