package com.didi.hawiinav.swig;

/**
 * Stand-in for the navigation engine's SWIG route-guidance callback: the engine hands each of its
 * events to onNaviEvent; the base class handles none.
 */
public class rg_api_callback {
    public boolean onNaviEvent(int eventCode, int event1, String strEvent1, byte[] strEvent2) {
        return false;
    }
}
