package com.eidlink.idocr.sdk.bean;

/** Stand-in for the eID SDK's start parameters: the app's id and the eID server's host and port. */
public class EidlinkInitParams {
    public final String appId;
    public final String ip;
    public final int port;

    public EidlinkInitParams(String appId, String ip, int port) {
        this.appId = appId;
        this.ip = ip;
        this.port = port;
    }
}
