/*
 * Holds a shared log tag and a preferences file name as public string constants.
 */
package safety.media;

/**
 * 访问安全常量类
 * Access Security Constants
 */
public class AccessSecurityConstants {
    public static final String LOG_TAG = "AccessSecurity";
    public static final String PREFS_NAME = "access_security_prefs";
}
