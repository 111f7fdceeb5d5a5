package com.didichuxing.tracklib;

/** Stand-in for the security track library's country: its code. */
public class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
