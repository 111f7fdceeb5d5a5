package com.didi.map.outer.map;

import com.didi.map.outer.model.CollisionGroup;
import com.didi.map.outer.model.CollisionMarker;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's map SDK: the map that a MapView shows. It is a renderer, so it draws
 * nothing; it keeps the markers and collision groups that the app adds, so they can be read back.
 */
public class DidiMap {

    /** Told when a marker is clicked; true means the click is used up. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told when a collision marker is clicked, and asked (ndeenihhtntueenrredegidrpdcg) when it is hit at x, y. */
    public interface ndeenihhtntueenrredeqxkcxq_2 {
        boolean onMarkerClick(CollisionMarker marker);

        boolean ndeenihhtntueenrredegidrpdcg(CollisionMarker marker, float x, float y);
    }

    /** Told when the map has loaded. */
    public interface ndeenihhtntueenrredeyanbnrc_2 {
        void onMapLoaded();
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private final List<CollisionGroup> collisionGroups = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        return marker;
    }

    public CollisionGroup addCollisionGroup() {
        CollisionGroup group = new CollisionGroup();
        collisionGroups.add(group);
        return group;
    }

    public void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The markers and other overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public List<CollisionGroup> getCollisionGroups() {
        return new ArrayList<>(collisionGroups);
    }

    public void clear() {
        overlays.clear();
        collisionGroups.clear();
    }
}
