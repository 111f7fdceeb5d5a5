package com.didi.common.map.model;

/**
 * Stand-in for the maker's map SDK: the map's padding in pixels (left, top, right, bottom), a
 * plain value.
 */
public class MapPadding {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public MapPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MapPadding)) return false;
        MapPadding p = (MapPadding) o;
        return left == p.left && top == p.top && right == p.right && bottom == p.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "MapPadding(" + left + "," + top + "," + right + "," + bottom + ")";
    }
}
