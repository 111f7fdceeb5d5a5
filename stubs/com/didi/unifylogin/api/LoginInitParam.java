package com.didi.unifylogin.api;

/**
 * Stand-in for the login SDK's init parameters (the SDK can't be had here); nothing is set on it.
 */
public class LoginInitParam {
}
