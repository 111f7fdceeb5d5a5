package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a GPS fix handed to the engine (-1 for no bearing, speed, count or HDOP). */
public class GPSData {
    public double mLon;
    public double mLat;
    public double mAltitude;
    public float mAccuracy;
    public long mTimestamps;
    public float mBearing;
    public float mSpeed;
    public int mUseInFixNumber = -1;
    public float hdop = -1;
}
