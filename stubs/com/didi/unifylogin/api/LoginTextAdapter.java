package com.didi.unifylogin.api;

/**
 * Stand-in for the login SDK's text adapter type (the SDK can't be had here); the stand-in pages
 * show their own texts.
 */
public interface LoginTextAdapter {
}
