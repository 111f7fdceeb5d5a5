package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a location of the VDR engine. */
public class DidiVDRLocation {
    public long ts;
}
