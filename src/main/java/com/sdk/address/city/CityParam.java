package com.sdk.address.city;

import java.io.Serializable;

/**
 * What a city page opens with: the city shown as current.
 */
public class CityParam implements Serializable {
    public int currentCityId;
    public String currentCityName;
}
