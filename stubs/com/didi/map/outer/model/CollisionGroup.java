package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's map SDK: a group of collision markers and the route lines they must
 * keep clear of. It keeps both, so they can be read back; no collision is worked out.
 */
public class CollisionGroup {
    private final List<CollisionMarker> markers = new ArrayList<>();
    private final List<List<LatLng>> routes = new ArrayList<>();
    private boolean removed;

    public CollisionMarker addCollisionOverlay(CollisionMarkerOption option) {
        CollisionMarker marker = new CollisionMarker(this, option);
        markers.add(marker);
        return marker;
    }

    void removeMarker(CollisionMarker marker) {
        markers.remove(marker);
    }

    public void addRoute4Collision(List<LatLng> route) {
        routes.add(new ArrayList<>(route));
    }

    public void clearRoute4Collision() {
        routes.clear();
    }

    public List<CollisionMarker> getMarkers() {
        return markers;
    }

    public List<List<LatLng>> getRoutes() {
        return routes;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        for (CollisionMarker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        routes.clear();
        removed = true;
    }
}
