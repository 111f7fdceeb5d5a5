package com.didi.map.sdk.assistant.orangeproxy;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/** Hands an assistant action to the host's executor. */
public class ActionResultProxy {
    public final ActionResult actionResult;

    public ActionResultProxy(ActionResult actionResult) {
        this.actionResult = actionResult;
    }
}
