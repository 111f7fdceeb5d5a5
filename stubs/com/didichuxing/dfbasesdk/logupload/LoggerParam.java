package com.didichuxing.dfbasesdk.logupload;

/** Stand-in for the dfbase SDK's log record: who, which event, its detail and extra as JSON. */
public class LoggerParam {
    public String token;
    public String bizCode;
    public String seqId;
    public String channel;
    public String eventId;
    public String sessionId;
    public String eventDetail;
    public String extra;
}
