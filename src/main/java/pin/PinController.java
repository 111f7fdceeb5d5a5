package pin;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.map.common.base.BottomCardCallback;
import com.didi.sdk.map.common.base.bubble.Bubble;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import app.map3.MapOverlay;

/**
 * The pin in the middle of a map: moved with the camera, it tells its listeners the address it
 * stands on.
 */
public interface PinController {

    void addListener(BottomCardCallback listener);

    void removeListener(BottomCardCallback listener);

    void setOperation(String operation);

    boolean isPinAt(LatLng latLng);

    void stop();

    boolean isPinVisible();

    void setVisible(boolean visible);

    <T extends Bubble> T getBubble(Class<T> cls, String mode);

    /** A POI the pin snaps to when it stops near it. */
    void setAbsorbAddress(RpcPoi poi, String operation);

    /** The POI that a search or recommendation chose; the pin stands on it when moved there. */
    void setSugRecPoi(RpcPoi poi);

    void moveTo(LatLng latLng, String operation, MapPadding padding, boolean tiltScale, boolean immediately, Float zoom);

    void guideBestView(MapPadding padding, LatLng latLng, List<MapOverlay> elements);
}
