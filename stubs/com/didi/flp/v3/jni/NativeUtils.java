package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * Stand-in for the v3 fusion engine's native callbacks (an engine, not rebuilt here): the listener
 * that the engine's fused fixes are handed to, on the thread that fed the engine.
 */
public final class NativeUtils {
    /** Told each fused fix of the engine. */
    public interface FuseLocNativeListener {
        void onFuseLocation(DLocation location);
    }

    private static volatile FuseLocNativeListener listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocNativeListener fuseLocNativeListener) {
        listener = fuseLocNativeListener;
    }

    static void onFuseLocation(DLocation location) {
        FuseLocNativeListener l = listener;
        if (l != null) l.onFuseLocation(location);
    }
}
