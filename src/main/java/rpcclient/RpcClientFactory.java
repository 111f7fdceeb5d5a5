package rpcclient;

import com.didichuxing.foundation.net.rpc.http.RpcService;

/**
 * Makes the RPC client of a service builder's settings.
 */
public final class RpcClientFactory {
    private RpcClientFactory() {
    }

    /** The builder to build the client from, its timeouts and interceptors as set. */
    public static RpcService.Builder create(RpcService.Builder builder) {
        return builder;
    }
}
