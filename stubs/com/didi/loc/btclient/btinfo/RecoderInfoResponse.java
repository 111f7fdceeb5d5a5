// Stand-in for the location SDK's answer to a driving-recorder info query: the server's error
// number and message.
package com.didi.loc.btclient.btinfo;

public class RecoderInfoResponse {
    public int errno;
    public String errmsg;
}
