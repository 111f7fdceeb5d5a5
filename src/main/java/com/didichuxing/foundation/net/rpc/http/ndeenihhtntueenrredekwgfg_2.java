package com.didichuxing.foundation.net.rpc.http;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTTP request of the RPC layer, as its callers name it; its builder collects the name and
 * value pairs that go with the request.
 */
public class ndeenihhtntueenrredekwgfg_2 {

    public static class ndeenihhtntueenrredebbguz_2 {

        public final List<String[]> pairs = new ArrayList<>();

        public ndeenihhtntueenrredebbguz_2 ndeenihhtntueenrredembaaomp(String name, String value) {
            pairs.add(new String[]{name, value});
            return this;
        }
    }
}
