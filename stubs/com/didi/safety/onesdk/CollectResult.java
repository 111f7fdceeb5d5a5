// Stand-in for the safety one-SDK's collection result (the SDK can't be had): what a flow hands its caller.
package com.didi.safety.onesdk;

import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;

import org.json.JSONObject;

public class CollectResult {
    public final int code;
    public final String message;
    public final JSONObject extra;
    public String oneId;
    public String processType;
    public String source;
    public AUTHENTICATION_TYPE authenticationType;

    public CollectResult(int code, String message, JSONObject extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }
}
