/*
 * Contract for a map marker that MarkerProxy forwards its reads and writes to: identity, drawing
 * order, position, size measured with a Context, opacity, padding, tag, priority, type, click
 * handling and removal.
 */
package app.marker;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface Marker {
    String getId();
    int getZIndex();
    boolean isClickable();
    boolean isVisible();
    List<LatLng> getPoints();

    int getPriority();
    int getType();
    LatLng getPosition();
    void setPosition(LatLng position);

    int getWidth(Context context);
    int getHeight(Context context);

    float getAlpha();
    void setAlpha(float alpha);

    Rect getPadding();
    Object getTag();

    void setZIndex(int zIndex);
    void setVisible(boolean visible);

    void setPriority(int priority);
    void setType(int type);

    void setClickListeners(List<AnchorIcon> listeners);

    /**
     * Takes the proxy's ClickListener type, whose hitTest gets a touch point to decide whether it
     * lands on this marker.
     */
    void setOnClickListener(MarkerProxy.ClickListener listener);

    void setOptions(MarkerOptions options);

    void remove();
}
