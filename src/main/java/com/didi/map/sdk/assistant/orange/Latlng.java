package com.didi.map.sdk.assistant.orange;

/** A position as the assistant's views report it. */
public class Latlng {
    public double latitude;
    public double longitude;
}
