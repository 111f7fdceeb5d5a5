/*
 * Supplies the current DriverStatus to callers whenever they ask.
 */
package app.driver;

import com.didi.map.sdk.proto.driver.DriverStatus;

public interface DriverStatusSource {
    DriverStatus getDriverStatus();
}
