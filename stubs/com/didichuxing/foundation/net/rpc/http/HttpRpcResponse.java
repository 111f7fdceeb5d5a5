package com.didichuxing.foundation.net.rpc.http;

/** Stand-in for the foundation network SDK's HTTP response: status and body. */
public class HttpRpcResponse {
    public int status;
    public byte[] body;
}
