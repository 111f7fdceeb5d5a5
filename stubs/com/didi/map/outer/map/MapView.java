package com.didi.map.outer.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's map SDK: the view that shows a DidiMap. The renderer can't be had here,
 * so it is a plain light-grey area; its map keeps what the app adds.
 */
public class MapView extends FrameLayout {
    private final DidiMap map = new DidiMap();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        setContentDescription("map");
    }

    public DidiMap getMap() {
        return map;
    }
}
