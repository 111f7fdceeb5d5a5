// Stand-in for the foundation network SDK's HTTP request (com.didichuxing.foundation.net.rpc.http):
// url, method, headers and body.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import entity.RequestBody;

public class HttpRpcRequest {
    public final String url;
    public final HttpMethod method;
    public final RequestBody body;
    public final List<String[]> headers;

    HttpRpcRequest(Builder b) {
        url = b.url;
        method = b.method;
        body = b.body;
        headers = new ArrayList<>(b.headers);
    }

    public static class Builder {
        String url;
        HttpMethod method = HttpMethod.GET;
        RequestBody body;
        final List<String[]> headers = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        public HttpRpcRequest build() {
            return new HttpRpcRequest(this);
        }
    }
}
