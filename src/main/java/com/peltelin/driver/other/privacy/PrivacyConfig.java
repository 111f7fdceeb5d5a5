package com.peltelin.driver.other.privacy;

import dradarix.AppContextHolder;

/**
 * The driver's privacy consent, as the consent screen stored it in the shared preferences file
 * {@value #PREFS} (key {@value #KEY_AGREED}); false until it is given.
 */
public class PrivacyConfig {

    public static final String PREFS = "privacy_config";
    public static final String KEY_AGREED = "agreed";

    private static final PrivacyConfig INSTANCE = new PrivacyConfig();

    public static PrivacyConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAgreed() {
        return AppContextHolder.getAppContext().getSharedPreferences(PREFS, 0).getBoolean(KEY_AGREED, false);
    }
}
