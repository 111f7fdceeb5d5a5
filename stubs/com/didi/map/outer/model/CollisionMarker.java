package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.didi.map.outer.map.DidiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's map SDK: a marker of a collision group, which the engine would hide or
 * move when it meets a higher-priority one. It keeps its option, position, priority, type, anchor
 * pictures and click listener; its size is its picture's size.
 */
public class CollisionMarker extends Overlay {
    private final CollisionGroup group;
    private CollisionMarkerOption option;
    private LatLng position;
    private boolean clickable;
    private final List<BitmapDescriptor> anchorBitmaps = new ArrayList<>();
    private DidiMap.ndeenihhtntueenrredeqxkcxq_2 onClickListener;

    CollisionMarker(CollisionGroup group, CollisionMarkerOption option) {
        super("collision");
        this.group = group;
        setCollisionOption(option);
    }

    public CollisionMarkerOption getOptions() {
        return option;
    }

    public void setCollisionOption(CollisionMarkerOption option) {
        this.option = option;
        position = option.position;
        clickable = option.clickable;
        visible = option.visible;
        alpha = option.alpha;
        zIndex = option.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setCollisionType(int type) {
        option.type = type;
    }

    public void setPriority(int priority) {
        option.priority = priority;
    }

    public void setAnchorBitmap(List<BitmapDescriptor> bitmaps) {
        anchorBitmaps.clear();
        if (bitmaps != null) anchorBitmaps.addAll(bitmaps);
    }

    public List<BitmapDescriptor> getAnchorBitmaps() {
        return anchorBitmaps;
    }

    public void setOnClickListener(DidiMap.ndeenihhtntueenrredeqxkcxq_2 listener) {
        onClickListener = listener;
    }

    public DidiMap.ndeenihhtntueenrredeqxkcxq_2 getOnClickListener() {
        return onClickListener;
    }

    private Bitmap picture() {
        if (option.icon != null && option.icon.bitmap != null) return option.icon.bitmap;
        return anchorBitmaps.isEmpty() ? null : anchorBitmaps.get(0).bitmap;
    }

    public int getWidth(Context context) {
        Bitmap bitmap = picture();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight(Context context) {
        Bitmap bitmap = picture();
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Where the marker stands on the screen: no screen here, so its size at the origin. */
    public Rect getScreenRect() {
        Bitmap bitmap = picture();
        return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void remove() {
        super.remove();
        group.removeMarker(this);
    }
}
