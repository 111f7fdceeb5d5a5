/*
 * Wraps a Marker as a MapOverlay, keeping the MarkerOptions last set alongside the wrapped marker;
 * either may be null. Reads come from different sources: z-index, clickability and visibility come
 * from the options, while id, position, size, alpha, padding, tag, priority and type come from the
 * marker. A missing source gives 0, false or null. Most setters write to both, keeping the options
 * in step with the live marker.
 */
package app.marker;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;

import java.util.List;

import app.map3.MapOverlay;
import app.map3.OverlayOptions;

/**
 * Marker 的简单代理类
 */
public class MarkerProxy implements MapOverlay {

    public interface ClickListener {
        /**
         * 命中测试
         */
        boolean hitTest(float x, float y);

        boolean onClick();
    }

    /**
     * Null until setOptions accepts a MarkerOptions, so until then getZIndex returns 0 and
     * isClickable and isVisible return false.
     */
    public MarkerOptions options;
    /**
     * Reported by getType only while no marker is wrapped.
     */
    public final int defaultType;
    /**
     * May be null, in which case each marker-forwarding call does nothing or returns its default.
     */
    public Marker marker;

    public MarkerProxy(Marker marker) {
        defaultType = 256;
        this.marker = marker;
    }

    @Override
    public String getId() {
        if(marker!=null) return marker.getId();
        return null;
    }

    @Override
    public int getZIndex() {
        // Reads the options, not the marker; before setOptions this is 0 even if the marker has
        // its own z-index.
        if(options!=null) return options.getZIndex();
        return 0;
    }

    @Override
    public boolean isClickable() {
        if(options!=null) return options.isClickable();
        return false;
    }

    @Override
    public boolean isVisible() {
        if(options!=null) return options.isVisible();
        return false;
    }

    // 代理不提供点集
    @Override
    public List<LatLng> getPoints() {
        return null;
    }

    @Override
    public MarkerOptions getOptions() {
        return options;
    }

    /**
     * Reads the marker only: with no marker this returns 0 even after setPriority stored, say, 5
     * in the options.
     */
    public int getPriority() {
        if(marker!=null) return marker.getPriority();
        return 0;
    }

    public void setPriority(int priority){
        if(options!=null) options.setPriority(priority);
        if(marker!=null) marker.setPriority(priority);
    }

    public LatLng getPosition() {
        if(marker!=null) return marker.getPosition();
        return null;
    }

    public int getWidth(Context context) {
        if(marker!=null) return marker.getWidth(context);
        return 0;
    }

    public int getHeight(Context context) {
        if(marker!=null) return marker.getHeight(context);
        return 0;
    }

    public float getAlpha() {
        if(marker!=null) return marker.getAlpha();
        return 0;
    }

    public Rect getPadding() {
        if(marker!=null) return marker.getPadding();
        return null;
    }

    @Override
    public Object getTag() {
        if(marker!=null) return marker.getTag();
        return null;
    }

    public int getType() {
        // With no marker this returns defaultType, 256, even if setType has already written
        // another value into the options.
        if(marker!=null)  return marker.getType();
        return defaultType;
    }

    public void setPosition(LatLng position) {
        if(options!=null) options.setPosition(position);
        if(marker!=null) marker.setPosition(position);
    }

    @Override
    public void setZIndex(int zIndex) {
        if(marker!=null) marker.setZIndex(zIndex);
        if(options!=null) options.setZIndex(zIndex);
    }

    @Override
    public void setVisible(boolean visible) {
        if(marker!=null) marker.setVisible(visible);
        if(options!=null) options.setVisible(visible);
    }

    public void setType(int type) {
        if(options!=null) options.setType(type);
        if(marker!=null) marker.setType(type);
    }

    public void setAlpha(float alpha) {
        if(options!=null) options.setAlpha(alpha);
        if(marker!=null) marker.setAlpha(alpha);
    }

    public void setClickListeners(List<AnchorIcon> listeners){
        if(marker!=null) marker.setClickListeners(listeners);
    }

    public void setOnClickListener(ClickListener listener) {
        if(marker!=null) marker.setOnClickListener(listener);
    }

    @Override
    public void setOptions(OverlayOptions options) {
        // Rejects anything that is not a MarkerOptions, null included, leaving the stored options
        // and the marker unchanged.
        if(options instanceof MarkerOptions == false) return ;
        // Stored before forwarding, so the options-backed getters reflect them even when no marker
        // is wrapped.
        this.options = (MarkerOptions)options;
        if(marker!=null)
             marker.setOptions((MarkerOptions)options);
    }

    public void remove() {
        // Only the marker is removed; the stored options stay referenced.
        if(marker!=null) marker.remove();
    }
}
