/*
 * Contract that supplies the device model and a terminal identifier string.
 */
package app.api;

public interface TerminalInfo {

    String getDeviceModel();

    String getTerminalId();

}
