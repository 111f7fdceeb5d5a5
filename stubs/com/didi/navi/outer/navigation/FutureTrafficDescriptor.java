package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

/** Stand-in for the navigation SDK's future-traffic tag: toast text, tag value and position. */
public class FutureTrafficDescriptor {
    public String toastInfo;
    public String tagValue;
    public LatLng tagPosition;

    @Override
    public String toString() {
        return "FutureTrafficDescriptor{toastInfo='" + toastInfo + "', tagValue='" + tagValue
                + "', tagPosition=" + tagPosition + "}";
    }
}
