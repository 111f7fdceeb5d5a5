package com.didi.sdk.logging;

import logging.Logger;

/**
 * Makes named loggers, as its callers name it; they write through LoggerFactory's loggers.
 */
public final class ndeenihhtntueenrredebbguz_2 {

    private ndeenihhtntueenrredebbguz_2() {
    }

    public static Logger ndeenihhtntueenrredeqwulnnv(String name) {
        return LoggerFactory.getLogger(name);
    }
}
