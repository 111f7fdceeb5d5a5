package base;

import env.ContextConfig;

/** The settings that the collection flow runs with. */
public class ConfigStore {
    private static ContextConfig config;

    public static void apply(ContextConfig contextConfig) {
        config = contextConfig;
    }
}
