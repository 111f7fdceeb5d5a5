/*
 * Read-only contract returning the app's version, channel, language and version code.
 */
package app.api;

public interface AppInfo {
    String getVersion();
    String getChannel();
    String getLang();
    int getVersionCode();
}
