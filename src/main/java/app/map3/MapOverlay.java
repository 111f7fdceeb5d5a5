package app.map3;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * Something the app shows on the map (a marker, a line), read and changed through its options.
 */
public interface MapOverlay {
    String getId();

    int getZIndex();

    boolean isClickable();

    boolean isVisible();

    List<LatLng> getPoints();

    OverlayOptions getOptions();

    Object getTag();

    void setZIndex(int zIndex);

    void setVisible(boolean visible);

    void setOptions(OverlayOptions options);
}
