package com.didichuxing.swarm.toolkit;

import java.util.EventObject;

/** Stand-in for the maker's plugin toolkit's event: told when the current location changes. */
public class LocationChangeEvent extends EventObject {
    private final android.location.Location location;

    public LocationChangeEvent(Object source, android.location.Location location) {
        super(source);
        this.location = location;
    }

    public android.location.Location getLocation() {
        return location;
    }
}
