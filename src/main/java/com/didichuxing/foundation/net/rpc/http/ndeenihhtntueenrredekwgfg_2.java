package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import entity.RequestBody;

/**
 * An HTTP request of the RPC layer, as its callers name it; its builder collects the name and
 * value pairs that go with the request (sent as its headers), its url, method and body.
 */
public class ndeenihhtntueenrredekwgfg_2 extends HttpRpcRequest {

    ndeenihhtntueenrredekwgfg_2(ndeenihhtntueenrredebbguz_2 builder) {
        super(builder);
    }

    public static class ndeenihhtntueenrredebbguz_2 extends HttpRpcRequest.Builder {

        public final List<String[]> pairs = new ArrayList<>();

        public ndeenihhtntueenrredebbguz_2 ndeenihhtntueenrredembaaomp(String name, String value) {
            pairs.add(new String[]{name, value});
            addHeader(name, value);
            return this;
        }

        public ndeenihhtntueenrredebbguz_2 ndeenihhtntueenrredeqwulnnv(String url) {
            url(url);
            return this;
        }

        public ndeenihhtntueenrredebbguz_2 ndeenihhtntueenrredekkqkcqvyl(HttpMethod method, RequestBody body) {
            method(method, body);
            return this;
        }

        @Override
        public ndeenihhtntueenrredekwgfg_2 build() {
            return new ndeenihhtntueenrredekwgfg_2(this);
        }
    }
}
