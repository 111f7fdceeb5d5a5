package com.didichuxing.tracklib;

/** Stand-in for the security track library's extra info text. */
public class ExtraData {
    private final String info;

    public ExtraData(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
