package nav.utils;

import config.AppConfig;

/** The navigation's remote switches. */
public class LocationConfig {
    /** Whether voice prompts are held back while the voice assistant shields them. */
    public static boolean isShieldToggleOn() {
        return AppConfig.INSTANCE.isSwitchOn("nav_voice_shield_toggle");
    }
}
