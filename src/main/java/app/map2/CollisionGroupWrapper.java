/*
 * Adapts a map SDK CollisionGroup to the app's MarkerLayer interface. Route points and marker
 * options pass through MapConverter before they reach the group. Each overlay the group creates is
 * wrapped twice, first in a CollisionMarkerWrapper and then in a MarkerProxy that is handed the
 * same options. setPoints, clear and remove do nothing when no group is held.
 */
package app.map2;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.model.CollisionGroup;
import com.didi.map.outer.model.CollisionMarker;

import java.util.List;

import t.MapConverter;
import app.marker.MarkerLayer;
import app.marker.MarkerOptions;
import app.marker.MarkerProxy;

public class CollisionGroupWrapper implements MarkerLayer {

    public CollisionGroup group;

    public CollisionGroupWrapper(CollisionGroup collisionGroup) {
        group = collisionGroup;
    }

    @Override
    public void setPoints(List<LatLng> points) {
        if (null != group) {
            group.addRoute4Collision(MapConverter.toMapLatLngList(points));
        }
    }

    @Override
    public MarkerProxy addMarker(MarkerOptions options) {
        // Null options give a null result; otherwise the proxy gets the very options the overlay
        // was built from.
        if (null != options) {
            CollisionMarker collisionMarker = group.addCollisionOverlay(MapConverter.toCollisionMarkerOption(options));
            CollisionMarkerWrapper markerWrapper = new CollisionMarkerWrapper(collisionMarker);
            MarkerProxy markerProxy = new MarkerProxy(markerWrapper);
            markerProxy.setOptions(options);
            return markerProxy;
        }
        return null;
    }

    @Override
    public void clear() {
        // Clears only the collision route set by setPoints; remove below detaches the whole group.
        if (null != group) {
            group.clearRoute4Collision();
        }
    }

    @Override
    public void remove() {
        if (null != group) {
            group.remove();
        }
    }
}
