package vdr;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import sensor.OrangePresenter;

/**
 * The order the driver is serving, as the location engines tag their reports with it: the latest
 * sensor sample of each type (0 acceleration, 1 gyroscope, 2 proximity, 3 magnetic field, 4 timed
 * gyroscope, 5 orientation), the order's routes, and the listeners of GNSS measurements.
 */
public class OrderInfo {
    public static volatile String orderId = "";
    public static volatile int driverState;

    public static final OrderInfo instance = new OrderInfo();

    private final Set<OrangePresenter> listeners = new CopyOnWriteArraySet<>();
    private final float[][] samples = new float[6][];
    private volatile long[] routeIds = new long[0];
    private volatile long currentRouteId = -1;

    public static OrderInfo getInstance() {
        return instance;
    }

    public void addListener(OrangePresenter listener) {
        listeners.add(listener);
    }

    public void removeListener(OrangePresenter listener) {
        listeners.remove(listener);
    }

    public synchronized void report(float x, float y, float z, int type, long localTimeMills) {
        if (type >= 0 && type < samples.length) samples[type] = new float[] {x, y, z, localTimeMills};
    }

    /** Raw engine data with the order's route ids; empty ids keep the routes known before. */
    public void sendData(byte[] data, long[] allRouteIds, long currentRouteId) {
        if (allRouteIds != null && allRouteIds.length > 0) {
            routeIds = allRouteIds.clone();
            this.currentRouteId = currentRouteId;
        }
    }
}
