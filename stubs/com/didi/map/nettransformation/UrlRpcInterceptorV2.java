// Stand-in for the map SDK's url-rewriting interceptor of RPC calls. There is no host mapping
// here, so each request goes on unchanged.
package com.didi.map.nettransformation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UrlRpcInterceptorV2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
