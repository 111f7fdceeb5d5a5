// Stand-in for the foundation network SDK's HTTP RPC service (com.didichuxing.foundation.net.rpc.http),
// sending its requests with okhttp; it is also the service type that callers name ndeenihhtntueenrredezrxeqpxy_2.
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import media.MediaType;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRpcService implements RpcService, ndeenihhtntueenrredezrxeqpxy_2 {
    public final OkHttpClient client;

    public HttpRpcService(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Builder newBuilder() {
        return new Builder(client.newBuilder());
    }

    /** Sets the timeouts and interceptors of the client that build() makes. */
    public static class Builder implements RpcService.Builder, ndeenihhtntueenrredegidrpdcg_2 {
        private final OkHttpClient.Builder b;

        Builder(OkHttpClient.Builder b) {
            this.b = b;
        }

        @Override
        public Builder connectTimeout(long millis) {
            b.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        @Override
        public Builder readTimeout(long millis) {
            b.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        @Override
        public Builder addInterceptor(Interceptor interceptor) {
            b.addInterceptor(interceptor);
            return this;
        }

        @Override
        public Builder ndeenihhtntueenrredeucddk(long connectTimeoutMillis) {
            return connectTimeout(connectTimeoutMillis);
        }

        @Override
        public Builder ndeenihhtntueenrredeqxkcxq(long readTimeoutMillis) {
            return readTimeout(readTimeoutMillis);
        }

        @Override
        public Builder ndeenihhtntueenrredeyanbnrc(Interceptor interceptor) {
            return addInterceptor(interceptor);
        }

        @Override
        public HttpRpcService build() {
            return new HttpRpcService(b.build());
        }
    }

    @Override
    public Call ndeenihhtntueenrredektilth(ndeenihhtntueenrredekwgfg_2 request) {
        return newCall(request);
    }

    @Override
    public Call newCall(HttpRpcRequest request) {
        return () -> {
            okhttp3.RequestBody body = null;
            if (request.body != null) {
                body = okhttp3.RequestBody.create(request.body.contentType == null ? null
                        : okhttp3.MediaType.parse(request.body.contentType.toString()), request.body.content);
            }
            Request.Builder rb = new Request.Builder().url(request.url).method(request.method.name(), body);
            for (String[] h : request.headers) {
                rb.addHeader(h[0], h[1]);
            }
            try (Response r = client.newCall(rb.build()).execute()) {
                HttpRpcResponse out = new HttpRpcResponse();
                out.status = r.code();
                out.message = r.message();
                out.body = r.body() == null ? new byte[0] : r.body().bytes();
                String type = r.header("Content-Type");
                out.contentType = MediaType.parse(type);
                return out;
            }
        };
    }
}
