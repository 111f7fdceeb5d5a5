package com.didi.sdk.foundation.location.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The reverse-geocoding server's answer: the city (and its parts) of the sent location. */
public class NGeoReverseResponse extends BaseNetResponse {

    /** The city as the newer answer nests it. */
    public static class Data {
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("county_id")
        public String countyId;
    }

    @SerializedName("city_id")
    public String cityId;
    @SerializedName("city_name")
    public String cityName;
    public String province;
    public String district;
    public String street;
    public Data data;
}
