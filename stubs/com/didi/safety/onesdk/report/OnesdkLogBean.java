// Stand-in for the safety one-SDK's log record (the SDK can't be had): one event of a flow for the log server.
package com.didi.safety.onesdk.report;

public class OnesdkLogBean {
    public String eventid;
    public long client_timestamp;
}
