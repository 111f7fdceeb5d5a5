package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a speed (m/s) with its confidence and source. */
public class Speed {
    public float mSpeed;
    public float mConfidence;
    public int mSrc;
}
