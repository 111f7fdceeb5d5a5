package com.didi.common.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;

/**
 * Stand-in for the maker's map SDK (common map layer): a map and its camera. It draws nothing;
 * it keeps the camera (centre, zoom), padding and layer switches. Under the names the app calls:
 * B moves the camera at once, ndeenihhtntueenrredewsimex moves it over a time in ms on the main
 * looper, P0 stops a move under way, ndeenihhtntueenrredeoshypz reads the camera.
 */
public class Map {

    /** Told when an animated camera move ends or is stopped. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 15f);
    private MapPadding padding = new MapPadding(0, 0, 0, 0);
    private Runnable pendingMove;
    private CancelableCallback pendingCallback;
    private boolean trafficEnabled;
    private boolean indoorEnabled;

    public Map(Context context) {
        mapView = new View(context);
        mapView.setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
    }

    public View getMapView() {
        return mapView;
    }

    public CameraPosition ndeenihhtntueenrredeoshypz() {
        return camera;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void B(CameraUpdate update) {
        apply(update);
    }

    public void ndeenihhtntueenrredewsimex(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        P0();
        pendingCallback = callback;
        pendingMove = new Runnable() {
            @Override
            public void run() {
                pendingMove = null;
                pendingCallback = null;
                apply(update);
                if (callback != null) callback.onFinish();
            }
        };
        handler.postDelayed(pendingMove, Math.max(0, durationMs));
    }

    public void P0() {
        if (pendingMove == null) return;
        handler.removeCallbacks(pendingMove);
        CancelableCallback callback = pendingCallback;
        pendingMove = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void apply(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        LatLng target = update.target == null ? camera.ndeenihhtntueenrredebbguz : update.target;
        camera = new CameraPosition(target, zoom);
    }

    public MapPadding getPadding() {
        return padding;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new MapPadding(left, top, right, bottom);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }
}
