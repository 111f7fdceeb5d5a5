package com.didichuxing.bigdata.dp.locsdk;

/**
 * Settings of the location SDK: whether the network check is skipped, and the url that probes the
 * network (the system property "loc.probe.url" points it at another server, such as one on this
 * machine).
 */
public final class Config {
    private static volatile boolean networkCheckSkipped;

    private Config() {
    }

    public static boolean isNetworkCheckSkipped() {
        return networkCheckSkipped;
    }

    public static void setNetworkCheckSkipped(boolean skipped) {
        networkCheckSkipped = skipped;
    }

    public static String getProbeUrl() {
        return System.getProperty("loc.probe.url", "https://probe-cdn.example/static/gnss_data/generate_204");
    }
}
