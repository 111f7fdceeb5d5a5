package com.didichuxing.apollo.sdk;

/**
 * The parameters of a toggle's experiment.
 */
public interface IExperiment {
    /**
     * The parameter called name, as the type of defaultValue; defaultValue when it is absent.
     */
    <T> T getParam(String name, T defaultValue);

    /** A parameter, as bankcard.OrangeViewDelegate names the lookup. */
    default <T> T ndeenihhtntueenrredebbguz(String name, T defaultValue) {
        return getParam(name, defaultValue);
    }
}
