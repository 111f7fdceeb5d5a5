package com.didiglobal.lolly.utils;

/** Which IP stacks the network has. */
public enum IpStack {
    NONE, IPV4, IPV6, DAUL
}
