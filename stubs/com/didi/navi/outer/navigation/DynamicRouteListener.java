package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK's dynamic-route listener types: the text of a traffic notice. */
public interface DynamicRouteListener {

    class TextParam {
        public long eta;
        public String diffEda;
        public int diffJamLen;
    }
}
