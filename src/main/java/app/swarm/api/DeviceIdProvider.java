package app.swarm.api;

/**
 * Retrieves the device identifier.
 */
public interface DeviceIdProvider {
    /**
     * Gets the device identifier.
     *
     * @return The device identifier.
     */
    String getDeviceId();
}
