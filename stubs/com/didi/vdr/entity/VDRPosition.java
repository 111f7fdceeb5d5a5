package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a position with its sources and accuracies; TCN values are -1 when absent. */
public class VDRPosition {
    public double mLon;
    public double mLat;
    public double mAltitude;
    public int mLonLatSrc;
    public int mAltitudeSrc;
    public float mHorizontalAccuracy;
    public float mVerticalAccuracy;
    public float mConfidence4Use;
    public float mTCNYaw = -1;
    public float mTCNYawConfidence;
    public float mTCNSpeed = -1;
    public float mTCNSpeedConfidence;
}
