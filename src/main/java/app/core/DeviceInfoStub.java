/*
 * Placeholder whose getInfo returns null on every call, so callers must check.
 */
package app.core;

public class DeviceInfoStub {
    public String getInfo() {
        return null;
    }
}
