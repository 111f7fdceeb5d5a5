package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK's driver route request; only its source types are used. */
public final class DriverRouteParamReq {

    public enum DriverSourceType {
        SourceTypeHonghu,
        SourceTypeHxz
    }
}
