package app.marker;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;

import app.map3.OverlayOptions;

/**
 * What a marker is made from: position, picture, priority and collision type, alpha.
 */
public class MarkerOptions extends OverlayOptions {
    public LatLng position;
    public Bitmap icon;
    public int priority;
    public int type;
    public float alpha = 1f;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
