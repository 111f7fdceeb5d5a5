// Stand-in for the foundation network SDK's HTTP RPC service (com.didichuxing.foundation.net.rpc.http):
// a client that sends one HttpRpcRequest per call; its builder sets timeouts and interceptors.
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;

import okhttp3.Interceptor;

public interface RpcService {
    Builder newBuilder();

    Call newCall(HttpRpcRequest request);

    interface Call {
        HttpRpcResponse execute() throws IOException;
    }

    interface Builder {
        Builder connectTimeout(long millis);

        Builder readTimeout(long millis);

        Builder addInterceptor(Interceptor interceptor);

        RpcService build();
    }
}
