package com.didi.mapbizinterface.protobuf;

/** Stand-in for the map business interface's network-state message enum: the states the app reads. */
public enum NetworkState {
    NET_UNKNOWN, NET_WIFI, NET_2G, NET_3G, NET_4G
}
