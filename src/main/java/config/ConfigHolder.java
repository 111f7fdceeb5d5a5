package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide configuration values (such as the pay channel id), by name.
 */
public class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final Map<String, String> configs = new ConcurrentHashMap<>();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
