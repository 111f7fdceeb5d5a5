package com.didichuxing.bigdata.dp.locsdk;

import com.didichuxing.apollo.sdk.Apollo;

/** The location SDK's remote switches, read from Apollo (off without config). */
public final class ApolloProxy {
    /** The toggle of the GPS statistics; its param {@code interruption_threshold_sec} is the gap worth reporting. */
    public static final String GPS_OMEGA_TOGGLE = "loc_gps_omega";

    private ApolloProxy() {
    }

    public static boolean isGpsOmegaEnabled() {
        return Apollo.getToggle(GPS_OMEGA_TOGGLE).allow();
    }

    /** The GPS gap (seconds) that counts as an interruption; -1 (none) without config. */
    public static double getGpsInterruptionThresholdSec() {
        return Apollo.getToggle(GPS_OMEGA_TOGGLE).getExperiment().getParam("interruption_threshold_sec", -1.0);
    }
}
