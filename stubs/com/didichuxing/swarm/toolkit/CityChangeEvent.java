package com.didichuxing.swarm.toolkit;

import java.util.EventObject;

/** Stand-in for the maker's plugin toolkit's event: told when the city of the current location changes. */
public class CityChangeEvent extends EventObject {
    private final String cityId;

    public CityChangeEvent(Object source, String cityId) {
        super(source);
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
