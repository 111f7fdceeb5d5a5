package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * A request-body serializer of the RPC layer, as its callers name it: writes an object as JSON
 * (RpcServiceFactory sends annotated bodies as JSON).
 */
public class ndeenihhtntueenrredeqwulnnv_2 {

    public byte[] serialize(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }
}
