package com.didi.flp.v3;

import android.content.Context;

import app.flp.OrangeViewDelegate;

/**
 * The fused-location presenter of the v3 engine, chosen when the v3 switch is on. The v3 engine
 * (VDRLocationPlugin, LocationDataCenter) is not in this build, so it dispatches as the default.
 */
public class V3Presenter extends OrangeViewDelegate {
    public V3Presenter(Context context) {
    }
}
