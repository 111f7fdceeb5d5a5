package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: the position of its Kalman filter. */
public class EKFVdrPosition {
    public double mLon;
    public double mLat;
    public float mGpsAccuracy;
}
