package t;

import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.CollisionMarkerOption;

import java.util.ArrayList;
import java.util.List;

import app.marker.AnchorIcon;
import app.marker.MarkerOptions;

/**
 * Turns the app's map types (common LatLng, marker options, anchor icons) into the map engine's
 * (outer LatLng, collision marker option, bitmap descriptors) and back.
 */
public final class MapConverter {
    private MapConverter() {
    }

    public static com.didi.map.outer.model.LatLng toMapLatLng(com.didi.common.map.model.LatLng latLng) {
        return latLng == null ? null : new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
    }

    public static com.didi.common.map.model.LatLng toCommonLatLng(com.didi.map.outer.model.LatLng latLng) {
        return latLng == null ? null : new com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude);
    }

    public static List<com.didi.map.outer.model.LatLng> toMapLatLngList(List<com.didi.common.map.model.LatLng> points) {
        List<com.didi.map.outer.model.LatLng> result = new ArrayList<>();
        if (points != null) {
            for (com.didi.common.map.model.LatLng point : points) result.add(toMapLatLng(point));
        }
        return result;
    }

    public static CollisionMarkerOption toCollisionMarkerOption(MarkerOptions options) {
        CollisionMarkerOption option = new CollisionMarkerOption(toMapLatLng(options.position));
        option.priority = options.priority;
        option.type = options.type;
        option.zIndex = options.zIndex;
        option.visible = options.visible;
        option.clickable = options.clickable;
        option.alpha = options.alpha;
        option.icon = options.icon == null ? null : BitmapDescriptorFactory.fromBitmap(options.icon);
        return option;
    }

    public static List<BitmapDescriptor> toAnchorBitmaps(List<AnchorIcon> icons) {
        List<BitmapDescriptor> result = new ArrayList<>();
        if (icons != null) {
            for (AnchorIcon icon : icons) result.add(BitmapDescriptorFactory.fromBitmap(icon.bitmap));
        }
        return result;
    }
}
