/*
 * Immutable search result that pairs a coordinate with a name and address; the constructor takes
 * the coordinate first, and the LatLng reference is stored as given.
 */
package app.navigation;

import com.didi.map.outer.model.LatLng;

public class SearchPoi {

    public final String name;

    public final String address;

    public final LatLng latLng;

    public SearchPoi(LatLng latLng, String name, String address) {
        this.latLng = latLng;
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
