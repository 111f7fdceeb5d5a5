package com.didi.map.sdk.assistant.net.action;

/** An action the assistant understood from what the driver said, with the texts it speaks when skipped or failed. */
public class ActionResult {
    public String query;
    public String actionSkipTts;
    public String actionFailTts;

    @Override
    public String toString() {
        return "ActionResult{query=" + query + '}';
    }
}
