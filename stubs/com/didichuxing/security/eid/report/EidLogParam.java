package com.didichuxing.security.eid.report;

/** Stand-in for the eID SDK's log record: an event, its code and message. */
public class EidLogParam {
    public final String event;
    public final int code;
    public final String message;

    public EidLogParam(String event, int code, String message) {
        this.event = event;
        this.code = code;
        this.message = message;
    }
}
