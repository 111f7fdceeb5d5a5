package com.didichuxing.swarm.toolkit;

import java.util.EventObject;

/** Stand-in for the maker's plugin toolkit's event: told when an account signs in or out. */
public class AuthenticationChangeEvent extends EventObject {
    private final boolean loggedIn;
    private final String token;

    public AuthenticationChangeEvent(Object source, boolean loggedIn, String token) {
        super(source);
        this.loggedIn = loggedIn;
        this.token = token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getToken() {
        return token;
    }
}
