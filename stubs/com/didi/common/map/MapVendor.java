package com.didi.common.map;

/**
 * Stand-in for the maker's map SDK: which vendor's map engine draws the map.
 */
public enum MapVendor {
    DIDI, DMAP_ONLY, GOOGLE, TENCENT, AMAP
}
