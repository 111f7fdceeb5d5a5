/*
 * Holds an app context and an HTTP RPC service created from that context when the client is
 * constructed.
 */
package app.mapsettings;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class MapSettingsRpcClient {
    public HttpRpcService rpcService;
    public Context context;

    public MapSettingsRpcClient(Context context) {
        this.context = context;
        // The factory's "http" service is cast directly, so a different type would throw
        // ClassCastException here.
        this.rpcService = (HttpRpcService) new RpcServiceFactory(context).createService("http");
    }
}
