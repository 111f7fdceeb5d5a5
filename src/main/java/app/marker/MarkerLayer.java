/*
 * Marker layer contract: takes a point list, builds MarkerProxy objects from MarkerOptions, clears
 * and removes itself.
 */
package app.marker;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * Marker 图层
 */
public interface MarkerLayer {
    void setPoints(List<LatLng> pointList);
    MarkerProxy addMarker(MarkerOptions options);
    void clear();
    void remove();
}
