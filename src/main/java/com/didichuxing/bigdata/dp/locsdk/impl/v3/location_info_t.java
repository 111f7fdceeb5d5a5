package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/** One candidate location of a network location answer, in GCJ coordinates, with its confidence. */
class location_info_t {
    public double lon_gcj;
    public double lat_gcj;
    public double confidence;
}
