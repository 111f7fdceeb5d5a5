package com.didi.map.sdk.assistant.nav;

/** How the host carried out an assistant action: exeStatus 0 done, 1 nothing to change, 2 failed. */
public class ActionExecResult {
    public int exeStatus;

    @Override
    public String toString() {
        return "ActionExecResult{exeStatus=" + exeStatus + '}';
    }
}
