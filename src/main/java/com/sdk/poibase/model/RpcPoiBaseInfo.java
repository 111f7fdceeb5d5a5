package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A POI's base data: its id and where it is.
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String displayname;
    public String address;
    public String addressAll;
    public String fullname;
    public String srctag;
    public String coordinate_type;
    public ArrayList<PoiTag> poi_tag;
    /** Lines (bus, metro) that stop at the POI. */
    public ArrayList<ContentAndColor> transit;

    @Override
    public String toString() {
        return displayname + " (" + lat + "," + lng + ")";
    }

    /** A tag the service gives the POI. */
    public static class PoiTag implements Serializable {
        public String name;
    }
}
