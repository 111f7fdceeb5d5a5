package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The answer of the route query of a carpool travel: the route dialog to show, if any. */
public class SFCQueryRouteResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        @SerializedName("route_dialog")
        public SFCRouteDialogModel routeDialog;
    }

    public SFCRouteDialogModel getRouteDialogModel() {
        return data == null ? null : data.routeDialog;
    }
}
