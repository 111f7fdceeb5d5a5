package com.didi.map.sdk.assistant.action.bean;

/** The trip's end POI as an assistant action carries it. */
public class EndPoiData {
    /** The POI's base information. */
    public static class BaseInfo {
    }
}
