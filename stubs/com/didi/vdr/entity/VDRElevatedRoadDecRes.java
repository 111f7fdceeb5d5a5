package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: whether the car is on an elevated road, its confidence and height. */
public class VDRElevatedRoadDecRes {
    public float isElevated;
    public float confidence;
    public float relativeAltitude;
}
