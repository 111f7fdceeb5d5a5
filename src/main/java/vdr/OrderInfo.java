package vdr;

/** The order the driver is serving, as the location engines tag their reports with it. */
public class OrderInfo {
    public static volatile String orderId = "";
    public static volatile int driverState;
}
