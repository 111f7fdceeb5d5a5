package app.poi;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * Base of the POI and city data sources: holds the application context and makes the RPC services
 * that they call.
 */
public class BaseSource {

    private final Context context;

    public BaseSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    protected <T extends RpcService> T getService(Class<T> type, String baseUrl) {
        return new RpcServiceFactory(context).createService(type, baseUrl);
    }
}
