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

    /** The v3 engine's settings, the params of the toggle {@code flp_v3_enable}. */
    public static final class Config {
        public final boolean isUseGnss;
        public final int fusionVersion;
        public final boolean is84;
        public final boolean gnssMeasurementsEnabled;
        public final boolean skipCoordTransform;

        Config(IToggle toggle) {
            isUseGnss = toggle.getExperiment().getParam("use_gnss", 1) == 1;
            fusionVersion = toggle.getExperiment().getParam("fusion_version", 3);
            is84 = toggle.getExperiment().getParam("is_84", 0) == 1;
            gnssMeasurementsEnabled = toggle.getExperiment().getParam("gnss_measurements", 0) == 1;
            skipCoordTransform = toggle.getExperiment().getParam("skip_coord_transform", 0) == 1;
        }
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public boolean isV3Enabled() {
        return Apollo.getToggle("flp_v3_enable").allow();
    }

    public Config getConfig() {
        return new Config(Apollo.getToggle("flp_v3_enable"));
    }

    /** Whether Wi-Fi fixes go to the engine while navigating. */
    public static boolean isOpenWifiLocationNav() {
        return Apollo.getToggle("flp_wifi_location_nav").allow();
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        IToggle toggle = Apollo.getToggle("loc_network_check");
        if (!toggle.allow()) return new NetworkCheckConfig(false, 0);
        return new NetworkCheckConfig(true, toggle.getExperiment().getParam("interval_ms", 60000));
    }
}
