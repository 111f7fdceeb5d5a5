package rpc;

import com.didichuxing.foundation.net.rpc.http.ndeenihhtntueenrredezrxeqpxy_2;

/**
 * Readies an RPC client builder before its client is built; the builder keeps its timeouts and
 * interceptors as set.
 */
public final class RpcClientSetup {
    private RpcClientSetup() {
    }

    public static ndeenihhtntueenrredezrxeqpxy_2.ndeenihhtntueenrredegidrpdcg_2 apply(
            ndeenihhtntueenrredezrxeqpxy_2.ndeenihhtntueenrredegidrpdcg_2 builder) {
        return builder;
    }
}
