package com.didi.unifylogin.externalfunction;

/**
 * Stand-in for the login SDK's marker of the functions it offers to the app (the SDK can't be had
 * here).
 */
public interface IExternalFunction {
}
