package com.didi.unifylogin.utils;

/**
 * Stand-in for the login SDK's page-state names (the SDK can't be had here).
 */
public final class LoginState {

    /** The extra of the login page that names the state it opens in. */
    public static final String LOGIN_PAGE_STATE = "login_page_state";

    private LoginState() {
    }
}
