/*
 * Contract that supplies a client identifier and client secret pair as strings.
 */
package app.api;

public interface ClientInfo {
    String getClientId();
    String getClientSecret();
}
