// Stand-in for the safety one-SDK's car-face log record (the SDK can't be had): one event of a car-face flow.
package com.didi.safety.onesdk.report;

public class OneSDKLogBeanForcarface {
    public String eventid;
    public long client_timestamp;
}
