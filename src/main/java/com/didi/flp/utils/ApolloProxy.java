package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The fused-location remote switches, read from Apollo (all off without config). */
public final class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    /** Whether and how often location checks that the network is reachable. */
    public static final class NetworkCheckConfig {
        public final boolean enabled;
        public final long checkIntervalMs;

        NetworkCheckConfig(boolean enabled, long checkIntervalMs) {
            this.enabled = enabled;
            this.checkIntervalMs = checkIntervalMs;
        }
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public boolean isV3Enabled() {
        return Apollo.getToggle("flp_v3_enable").allow();
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        IToggle toggle = Apollo.getToggle("loc_network_check");
        if (!toggle.allow()) return new NetworkCheckConfig(false, 0);
        return new NetworkCheckConfig(true, toggle.getExperiment().getParam("interval_ms", 60000));
    }
}
