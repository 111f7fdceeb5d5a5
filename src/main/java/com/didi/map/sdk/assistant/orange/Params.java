package com.didi.map.sdk.assistant.orange;

import android.view.ViewGroup;

import app.assistant.ActionExecutor;

/** What the host hands the assistant when it is created: its view, the executor of its actions, its container. */
public class Params {
    public final OrangeViewDelegate orangeView;
    public final ActionExecutor executor;
    public final ViewGroup container;

    public Params(OrangeViewDelegate orangeView, ActionExecutor executor, ViewGroup container) {
        this.orangeView = orangeView;
        this.executor = executor;
        this.container = container;
    }

    public OrangeViewDelegate getOrangeView() {
        return orangeView;
    }

    public ActionExecutor getExecutor() {
        return executor;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
