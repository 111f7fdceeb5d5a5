package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

/**
 * A remote toggle: whether it is on, and the parameters of its experiment.
 */
public interface IToggle extends IJson {
    boolean allow();

    IExperiment getExperiment();

    /** Whether the toggle is on, as bankcard.OrangeViewDelegate names it. */
    default boolean ndeenihhtntueenrredegidrpdcg() {
        return allow();
    }

    /** The toggle's experiment, as bankcard.OrangeViewDelegate names it. */
    default IExperiment ndeenihhtntueenrredeucddk() {
        return getExperiment();
    }
}
