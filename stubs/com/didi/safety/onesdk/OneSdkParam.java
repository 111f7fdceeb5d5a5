// Stand-in for the safety one-SDK's flow parameters (the SDK can't be had): what a caller starts a flow with.
package com.didi.safety.onesdk;

import java.util.List;

public class OneSdkParam {
    public BIZ_TYPE bizType;
    public String bizCode;
    public String oneId;
    public String token;
    public String locale;
    public List<String> cardArray;
    public boolean cameraPermissionBackloaded;
}
