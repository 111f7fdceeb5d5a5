package driver;

/** The driver's current order and state, as the fused-location statistics tag their reports with it. */
public final class DriverOrderState {
    public static volatile String orderId = "";
    public static volatile int driverState;

    private DriverOrderState() {
    }
}
