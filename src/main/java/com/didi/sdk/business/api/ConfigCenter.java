package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The app's look switch, read from remote config on each call: a switch value of 1 selects the kf
 * layouts and texts, anything else (or no switch) the hh ones.
 */
public class ConfigCenter {

    /** The toggle's name is this app's choice: no file in the tree names it. */
    static final String SWITCH_TOGGLE = "hhdriver_kf_ui_switch";

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    /** The switch, from the toggle's param "value"; null while the toggle is off. */
    public SwitchConfig getSwitchConfig() {
        IToggle toggle = Apollo.getToggle(SWITCH_TOGGLE);
        if (toggle == null || !toggle.allow()) return null;
        return new SwitchConfig(toggle.getExperiment().getParam("value", 0));
    }

    public static class SwitchConfig {
        public final int value;

        SwitchConfig(int value) {
            this.value = value;
        }
    }
}
