/*
 * Renders a fence title as a map marker: a layout is inflated with the title, drawn into a bitmap
 * and added to the map as a centered, non-3D marker. A Builder holds the context, map, position,
 * visibility, title, click listener and a selected flag. FenceMarker keeps that Builder and reads
 * it on every build and on every click. Either build method must be called after setContext and
 * setMap, or it returns null.
 */
package app.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;

import util.ViewBitmapHelper;

public class FenceMarker {
    public TextView label;
    public View markerView;
    /**
     * Shared by every marker this object adds. The click handlers read its selected flag and
     * listener at click time, so a later build or setSelected call changes how earlier markers
     * respond.
     */
    public final Builder builder;

    public FenceMarker(Builder builder) {
        this.builder = builder;
    }

    public static Builder getBuilder(FenceMarker marker) {
        return marker.builder;
    }

    /**
     * Returns null without touching the map when bitmap is null. Otherwise the marker is added at
     * builder.position with the builder's visibility.
     */
    public final Marker addMarker(Bitmap bitmap) {
        if (bitmap == null) return null;
        MarkerOptions markerOptions = new MarkerOptions(builder.position)
                .visible(builder.visible)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(78f)
                .is3D(false);
        // Anchor (0.5, 0.5) places the bitmap's center, not its bottom edge, on the position.
        markerOptions.anchor(0.5f, 0.5f);
        Marker marker = builder.map.addMarker(markerOptions);

        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Forward clicks only while the fence is not selected
                if (getBuilder(FenceMarker.this).isSelected() == false
                        && getBuilder(FenceMarker.this).clickListener != null) {
                    // The listener is read at click time; a null clickListener is skipped when an
                    // unselected marker is clicked.
                    getBuilder(FenceMarker.this).clickListener.onMarkerClick(marker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }

    /**
     * Inflates the unselected layout and sets its label from builder.title. The view and label are
     * stored in the public fields, replacing any from an earlier build.
     */
    public Marker buildUnselectedMarker() {
        if (builder == null || builder.context == null || builder.map == null) return null;
        markerView = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_unselect_view, null);
        label = (TextView) markerView.findViewById(R.id.xMapFenceContent);
        label.setText(builder.title);
        Bitmap bitmap = ViewBitmapHelper.fromView(markerView);
        // The flag is set before addMarker, so it stays false even when addMarker returns null.
        // While it is false, clicks reach clickListener.
        builder.setSelected(false);
        return addMarker(bitmap);
    }

    public Marker buildSelectedMarker() {
        if (builder == null || builder.context == null || builder.map == null) return null;
        markerView = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_selected_view, null);
        label = (TextView) markerView.findViewById(R.id.xMapFenceContent);
        label.setText(builder.title);
        Bitmap bitmap = ViewBitmapHelper.fromView(markerView);
        // Once this is true, the click handler of every marker added through this object stops
        // forwarding to clickListener. That includes markers added by earlier unselected builds.
        builder.setSelected(true);
        return addMarker(bitmap);
    }

    public static class Builder {
        public Context context;
        public DidiMap map;
        public boolean visible;
        public LatLng position;
        public String title;
        public DidiMap.OnMarkerClickListener clickListener;
        public boolean selected = false;

        public Builder() {
        }

        public Builder setPosition(LatLng latLng) {
            position = latLng;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Unlike the other setters, this one is not chainable. The build methods call it to record
         * which layout was used last.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMap(DidiMap map) {
            this.map = map;
            return this;
        }


        public Builder setClickListener(DidiMap.OnMarkerClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * Performs no checks. A missing context or map only shows up later as null from the build
         * methods, and a missing position is passed to MarkerOptions as it is.
         */
        public FenceMarker build() {
            return new FenceMarker(this);
        }

        public boolean isSelected() {
            return this.selected;
        }
    }
}
