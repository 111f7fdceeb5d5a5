package com.didi.security.uuid.newtoken;

import java.util.UUID;

import app.core.StateChecker;

/**
 * Stand-in for the security SDK's device token: a random token made once per process, handed out
 * only while the app's state checker says it is ready and enabled ("" otherwise, or before a
 * checker is set).
 */
public final class TokenProvider {

    private static final TokenProvider INSTANCE = new TokenProvider();

    private final String token = UUID.randomUUID().toString().replace("-", "");
    private volatile StateChecker stateChecker;

    public static TokenProvider getInstance() {
        return INSTANCE;
    }

    public void setStateChecker(StateChecker checker) {
        stateChecker = checker;
    }

    public String getToken() {
        StateChecker checker = stateChecker;
        return checker != null && checker.isReady() && checker.isEnabled() ? token : "";
    }
}
