/*
 * Adapts one SDK CollisionMarker to the app's Marker interface. The constructor keeps both the
 * marker and the CollisionMarkerOption it reports. Position, priority, type and z-index are read
 * from that options object, while setters and most other getters go straight to the marker,
 * converting through MapConverter. When their source is null, methods return a neutral value or do
 * nothing, so a wrapper around a null marker is inert.
 */
package app.map2;

import android.content.Context;
import android.graphics.Rect;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.CollisionMarker;
import com.didi.map.outer.model.CollisionMarkerOption;

import java.util.List;

import t.MapConverter;
import app.marker.AnchorIcon;
import app.marker.Marker;
import app.marker.MarkerOptions;
import app.marker.MarkerProxy;

public class CollisionMarkerWrapper implements Marker {

    public CollisionMarker marker;

    /**
     * Set once in the constructor and never reassigned by this class's setters; getPosition,
     * getPriority, getType and getZIndex all read from it.
     */
    public CollisionMarkerOption options;

    /**
     * Returned by getType when no options were obtained, which happens when the constructor
     * received a null marker.
     */
    public final int defaultType = 256;

    public CollisionMarkerWrapper(CollisionMarker collisionMarker) {
        marker = collisionMarker;
        if (null != collisionMarker) {
            options = collisionMarker.getOptions();
        }
    }

    @Override
    public  String getId() {
        if (null != marker) {
            return marker.getId();
        }
        return "";
    }

    @Override
    public LatLng getPosition() {
        if (null != options) {
            return MapConverter.toCommonLatLng(options.getPosition());
        }
        return null;
    }

    @Override
    public int getPriority() {
        if (null != options) {
            return options.getPriority();
        }
        return 0;
    }

    @Override
    public int getType() {
        if (null != options) {
           return options.getType();
        }
        return defaultType;
    }

    @Override
    public int getZIndex() {
        if (null != options) {
            // The cast drops any fractional part, so a z-index of 2.7 would be reported as 2.
            return (int) options.getZIndex();
        }
        return 0;
    }

    @Override
    public boolean isClickable() {
        if (null != marker) {
            return marker.isClickable();
        }
        return false;
    }

    @Override
    public boolean isVisible() {
        if (null != marker) {
            return marker.isVisible();
        }
        return false;
    }

    @Override
    public List<LatLng> getPoints() {
        return null;
    }

    @Override
    public Object getTag() {
        if (null != marker) {
            return marker;
        }
        return null;
    }

    @Override
    public float getAlpha() {
        if (null != marker) {
            return marker.getAlpha();
        }
        return 0;
    }

    @Override
    public Rect getPadding() {
        if (null != marker) {
            return marker.getScreenRect();
        }
        return null;
    }

    @Override
    public void setPosition(LatLng position) {
        if (null != marker) {
            marker.setPosition(MapConverter.toMapLatLng(position));
        }
    }

    @Override
    public int getWidth(Context context) {
        if (null != marker) {
            return marker.getWidth(context);
        }
        return 0;
    }

    @Override
    public void setClickListeners(List<AnchorIcon> icons) {
        if (null != marker) {
            // Converts the icons into anchor bitmaps and sets them on the marker; no listener
            // object is registered here.
            marker.setAnchorBitmap(MapConverter.toAnchorBitmaps(icons));
        }
    }

    @Override
    public void setOptions(MarkerOptions optionsDoing) {
        // The options field is not updated, so the getters that read options keep using the object
        // captured at construction.
        if (null != marker) {
            marker.setCollisionOption(MapConverter.toCollisionMarkerOption(optionsDoing));
        }
    }

    @Override
    public void setPriority(int priority) {
        if (null != marker) {
            // Priority is written as priority, while setType below writes the collision type;
            // getters read the same fields from options.
            marker.setPriority(priority);
        }
    }

    @Override
    public void setOnClickListener(final MarkerProxy.ClickListener listener) {
        // Without a marker no callback is registered and the listener is dropped.
        if (null == marker) {
            return;
        }
        // Both callbacks notify the listener and then return false; the first forwards a plain
        // click, the second passes the x and y coordinates to hitTest.
        marker.setOnClickListener(new DidiMap.ndeenihhtntueenrredeqxkcxq_2() {
            @Override
            public boolean onMarkerClick(CollisionMarker marker) {
                listener.onClick();
                return false;
            }

            @Override
            public boolean ndeenihhtntueenrredegidrpdcg(CollisionMarker marker, float x, float y) {
                listener.hitTest(x, y);
                return false;
            }
        });
    }

    @Override
    public int getHeight(Context context) {
        if (null != marker) {
            return marker.getHeight(context);
        }
        return 0;
    }

    @Override
    public void setAlpha(float alpha) {
        if (null != marker) {
            marker.setAlpha(alpha);
        }
    }

    @Override
    public void setType(int type) {
        // Maps the app-level type onto the SDK collision type.
        if (null != marker) {
            marker.setCollisionType(type);
        }
    }

    @Override
    public void remove() {
        if (null != marker) {
            marker.remove();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (null != marker) {
            marker.setVisible(visible);
        }
    }

    @Override
    public void setZIndex(int zIndex) {
        if (null != marker) {
            marker.setZIndex(zIndex);
        }
    }
}
