package com.didi.map.outer.model;

/**
 * Stand-in for the maker's map SDK: something the app added to the map (a marker, a collision
 * marker). It keeps its id, visibility, z-index and alpha, and whether it was removed; nothing is
 * drawn.
 */
public abstract class Overlay {
    private static int nextId;

    protected final String id;
    protected boolean visible = true;
    protected float zIndex;
    protected float alpha = 1f;
    protected boolean removed;

    protected Overlay(String prefix) {
        synchronized (Overlay.class) {
            id = prefix + (++nextId);
        }
    }

    public String getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}
