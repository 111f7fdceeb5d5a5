package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: the road link the VDR engine matched. */
public class VDRLinkInfo {
    public long linkId;
}
