package com.didiglobal.carrot.dns;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Stand-in for the network SDK's HTTP DNS interceptor: requests pass through unchanged. */
public class DnsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
