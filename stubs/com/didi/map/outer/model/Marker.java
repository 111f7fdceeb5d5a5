package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

/**
 * Stand-in for the maker's map SDK: a marker on a DidiMap. It keeps its options, position, click
 * listener and whether its info window shows, so they can be read back.
 */
public class Marker extends Overlay {
    private final DidiMap map;
    private final MarkerOptions options;
    private LatLng position;
    private DidiMap.OnMarkerClickListener onClickListener;
    private boolean infoWindowShown;

    public Marker(DidiMap map, MarkerOptions options) {
        super("marker");
        this.map = map;
        this.options = options;
        this.position = options.position;
        this.visible = options.visible;
        this.zIndex = options.zIndex;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        onClickListener = listener;
    }

    public DidiMap.OnMarkerClickListener getOnClickListener() {
        return onClickListener;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public void remove() {
        super.remove();
        map.removeOverlay(this);
    }
}
