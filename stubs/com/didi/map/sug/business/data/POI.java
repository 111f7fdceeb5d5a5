// Stand-in for the map SDK's search POI (com.didi.map.sug.business.data), the maker's outside code: a
// plain value, a name and a place.
package com.didi.map.sug.business.data;

public class POI {
    public String name;
    public double lat;
    public double lng;

    @Override
    public String toString() {
        return name + " (" + lat + "," + lng + ")";
    }
}
