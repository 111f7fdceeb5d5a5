package vdr;

import com.didichuxing.apollo.sdk.Apollo;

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
}
