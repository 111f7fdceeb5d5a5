package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a fused position handed to the engine, stamped with its clock (ms). */
public class FLPPosition {
    public long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
