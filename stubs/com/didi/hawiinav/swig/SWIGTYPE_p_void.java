package com.didi.hawiinav.swig;

/**
 * Stand-in for the navigation engine's SWIG handle to a native void pointer. There is no native
 * engine here: a handle keeps the address it was made with (0 for none).
 */
public class SWIGTYPE_p_void {
    private final long swigCPtr;

    protected SWIGTYPE_p_void(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_void() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_void obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
