package com.didi.hawaii.utils;

/**
 * Text check (name as its callers give it).
 */
public final class ndeenihhtntueenrredekwgfg_2 {
    private ndeenihhtntueenrredekwgfg_2() {
    }

    /** True when the text is null or empty. */
    public static boolean ndeenihhtntueenrredekwgfg(String s) {
        return s == null || s.isEmpty();
    }
}
