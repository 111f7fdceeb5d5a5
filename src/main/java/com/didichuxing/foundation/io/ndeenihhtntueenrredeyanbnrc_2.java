package com.didichuxing.foundation.io;

import java.nio.charset.StandardCharsets;

/**
 * A response deserializer of the RPC layer, as its callers name it: reads the body as UTF-8 text.
 */
public class ndeenihhtntueenrredeyanbnrc_2 {

    public String deserialize(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
