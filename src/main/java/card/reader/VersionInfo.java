/*
 * Returns a fixed version string literal on each call.
 */
package card.reader;

public class VersionInfo {
    public static String getVersion() {return "10.3.7";}
}
