/*
 * Contract that supplies session identifier and device identifier strings.
 */
package app.api;

public interface SessionInfo {

    String getSessionId();

    String getDeviceId();
}
