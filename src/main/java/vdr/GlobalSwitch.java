package vdr;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

/** The location engines' remote switches (off without config). */
public final class GlobalSwitch {
    private GlobalSwitch() {
    }

    /** Whether the location engines' statistics are sent. */
    public static boolean isEnabled() {
        return Apollo.getToggle("vdr_global_switch").allow();
    }

    /** Whether failures (such as too little memory) are tracked. */
    public static boolean isTrackEnabled() {
        return Apollo.getToggle("vdr_track_switch").allow();
    }

    /** Whether the fused location runs the ESKF engine (the experiment of {@link VdrConfig#EXPERIMENT_KEY}). */
    public static boolean isEskfVersion() {
        return Apollo.getToggle(VdrConfig.EXPERIMENT_KEY).allow();
    }

    /** The v2 VDR's TCN switch: flag 0 is 1 when it runs the TCN model (toggle "vdrsdk_tcn"). */
    public static int[] getFlags() {
        return new int[] {Apollo.getToggle("vdrsdk_tcn").allow() ? 1 : 0};
    }

    /** The TCN model's source, "VERSION,PATH" ({@link TcnLoader}); empty without config. */
    public static String getTcnSource() {
        return Apollo.getToggle("vdrsdk_tcn").getExperiment().getParam("source", "");
    }

    /** Whether the v2 VDR may watch the network to reload its TCN model. */
    public static boolean isReceiverEnabled() {
        return Apollo.getToggle("vdrsdk_tcn").getExperiment().getParam("receiver", 1) == 1;
    }

    /** The phone model's two custom parameters of the VDR engine (0 where not set). */
    public static long[] getCustomParams() {
        IExperiment experiment = Apollo.getToggle("vdrsdk_phone_model_params").getExperiment();
        return new long[] {experiment.getParam("param1", 0L), experiment.getParam("param2", 0L)};
    }
}
