// Stand-in for the analytics SDK's (Omega's) debug floating view. The stand-in shows no floating
// view, so there is nothing to take down.
package com.didichuxing.omega.sdk.uicomponents.floatingview;

public final class FloatingViewApi {
    private FloatingViewApi() {
    }

    public static void uninit() {
    }
}
