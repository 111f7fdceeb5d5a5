/*
 * Read-only access to the current driver's id, name and phone.
 */
package app.assistant;

public interface DriverInfo {

    String getDriverId();

    String getDriverName();

    String getDriverPhone();

}
