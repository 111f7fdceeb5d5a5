// Stand-in for the foundation network SDK's HTTP RPC service type (com.didichuxing.foundation.net.rpc.http)
// under the name its callers use: HttpRpcService implements it. Its builder sets the connect and read
// timeouts (ms) and adds an interceptor; a call sends one request.
package com.didichuxing.foundation.net.rpc.http;

import okhttp3.Interceptor;

public interface ndeenihhtntueenrredezrxeqpxy_2 {
    ndeenihhtntueenrredegidrpdcg_2 newBuilder();

    RpcService.Call ndeenihhtntueenrredektilth(ndeenihhtntueenrredekwgfg_2 request);

    interface ndeenihhtntueenrredegidrpdcg_2 {
        ndeenihhtntueenrredegidrpdcg_2 ndeenihhtntueenrredeucddk(long connectTimeoutMillis);

        ndeenihhtntueenrredegidrpdcg_2 ndeenihhtntueenrredeqxkcxq(long readTimeoutMillis);

        ndeenihhtntueenrredegidrpdcg_2 ndeenihhtntueenrredeyanbnrc(Interceptor interceptor);

        ndeenihhtntueenrredezrxeqpxy_2 build();
    }
}
