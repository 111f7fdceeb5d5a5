package carrotconfig;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the network SDK's config: the app config is the package and app key; HTTP DNS is on
 * when the remote toggle "carrot_dns" allows it.
 */
public class ConfigManager {
    private static volatile boolean initialized;

    public static Map<String, String> buildAppConfig(Context context, AppKey appKey) {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("package", context.getPackageName());
        config.put("appKey", appKey == null ? "" : appKey.value);
        return config;
    }

    public static boolean isDnsEnabled() {
        return com.didichuxing.apollo.sdk.Apollo.getToggle("carrot_dns").allow();
    }

    public static void onInitialized() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
