package com.didi.sdk.business.api;

/** Places on the map and where to navigate to. */
public interface MapServiceProvider {

    /** A place of an order (start, end, a stop). */
    interface Poi {
    }

    /** A destination to navigate to. */
    class MapNavInfo {
        final double lat;
        final double lng;
        final String name;

        public MapNavInfo(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }
    }
}
