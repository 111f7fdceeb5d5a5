package com.didi.flp.data_structure;

import android.location.Location;

/** A location of the fused-location engine: Android's location with the source it was fused from. */
public class FLPLocation {
    public Location location;
    public String source;
}
