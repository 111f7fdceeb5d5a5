package com.didi.map.constant;

/** Stand-in for the map SDK's server environments. */
public enum UrlEnv {
    HUA_XIAO_ZHU, HONG_HU, KE_QI
}
