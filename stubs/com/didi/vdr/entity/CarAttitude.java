package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: the car's and the phone's attitude (degrees), with confidences and sources. */
public class CarAttitude {
    public float mYaw;
    public float mPitch;
    public float mRoll;
    public float mYawVDR;
    public float mYawConfidence;
    public float mPitchConfidence;
    public float mRollConfidence;
    public float mYawVDRConfidence;
    public int mYawSrc;
    public int mPitchSrc;
    public int mRollSrc;
    public float mGyroscopeYaw;
    public float mGyroscopePitch;
    public float mGyroscopeRoll;
    public float mGyroscopeYawConfidence;
    public float mGyroscopePitchConfidence;
    public float mGyroscopeRollConfidence;
}
