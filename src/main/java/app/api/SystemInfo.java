/*
 * Contract that supplies app id, build type and operating system strings.
 */
package app.api;

public interface SystemInfo {
    String getAppId();
    String getBuildType();
    String getOS();
}
