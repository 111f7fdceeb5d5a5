package com.didichuxing.tracklib.component.http;

/**
 * Stand-in for the maker's track SDK's server clock: the device clock moved by the offset to the
 * server's time, which the SDK would learn from its server (here only {@link #update} sets it).
 */
public final class ServerClock {

    private static volatile long offsetMillis;

    private ServerClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static void update(long serverTimeMillis) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis();
    }
}
