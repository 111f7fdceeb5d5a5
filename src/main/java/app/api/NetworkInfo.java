/*
 * Contract that reports the current network type as a string.
 */
package app.api;

public interface NetworkInfo {
    String getNetworkType();
}
