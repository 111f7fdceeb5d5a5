/*
 * Navigation callback subclass that leaves every native event unhandled by returning false for any
 * input.
 */
package navi;

import com.didi.hawiinav.swig.rg_api_callback;

public class NaviCallback extends rg_api_callback {
    // Does not handle any event.
    @Override
    public boolean onNaviEvent(int eventCode, int event1, String strEvent1, byte[] strEvent2) {
        return false;
    }
}
