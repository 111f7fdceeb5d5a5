package com.didichuxing.foundation.io;

import java.nio.charset.StandardCharsets;

/**
 * A response deserializer of the RPC layer: reads the body as UTF-8 text (RpcServiceFactory hands
 * a String callback the body text).
 */
public class StringDeserializer {

    public String deserialize(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
