package com.didi.sdk.map.common.base.bubble;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;

/**
 * A bubble over a point of the map.
 */
public abstract class Bubble {
    protected Map map;
    protected LatLng position;

    public void show(Map map, LatLng position, boolean withAnimation) {
        this.map = map;
        this.position = position;
    }

    public void hide() {
        position = null;
    }

    public boolean isShowing() {
        return position != null;
    }

    public LatLng getPosition() {
        return position;
    }
}
