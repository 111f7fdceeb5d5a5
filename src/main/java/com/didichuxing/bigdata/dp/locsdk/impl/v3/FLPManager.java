package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * The fused-location manager's state that the location statistics read: the driver's order and
 * state, and whether the fused engine sees the car in a tunnel (-1 unknown, 2 in a tunnel).
 */
public final class FLPManager {
    private static final FLPManager INSTANCE = new FLPManager();

    public static volatile String orderId = "";
    public static volatile int driverState = -1;

    private final int tunnelStatus = GpsInterruptionOmegaUtils.UNKNOWN_VALUE;

    public static FLPManager getInstance() {
        return INSTANCE;
    }

    public int getTunnelStatus() {
        return tunnelStatus;
    }
}
