// Stand-in for the analytics SDK's (Omega's) config: the stand-in Omega needs no init, so it is
// always ready.
package com.didichuxing.omega.sdk.common;

public final class OmegaConfig {
    public static boolean IS_INIT = true;

    private OmegaConfig() {
    }
}
