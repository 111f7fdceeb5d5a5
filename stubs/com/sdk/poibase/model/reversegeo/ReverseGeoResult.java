package com.sdk.poibase.model.reversegeo;

/** Stand-in for the POI SDK's reverse-geocoding result: the city of a point. */
public class ReverseGeoResult {
    public int city_id;
    public String city_name;
}
