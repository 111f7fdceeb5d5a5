package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * A response deserializer of the RPC layer: reads a JSON answer into the callback's type
 * (RpcServiceFactory reads answers with gson).
 */
public class JsonDeserializer {

    public <T> T deserialize(byte[] body, Type type) {
        return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), type);
    }
}
