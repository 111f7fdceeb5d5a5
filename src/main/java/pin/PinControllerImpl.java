package pin;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.map.common.base.BottomCardCallback;
import com.didi.sdk.map.common.base.bubble.Bubble;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.address.util.MapVendorUtils;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.map3.MapOverlay;
import pinconfig.PinConfig;

/**
 * The pin over the config's map. A move tells the listeners that the address is loading, then
 * resolves it: the chosen (sug/rec) or absorbing POI when the pin stands within {@link #SAME_PLACE_METERS}
 * of it, otherwise a failure at the pin's place. A stopped pin moves no more.
 */
public class PinControllerImpl implements PinController {

    /** How near, in metres, the pin must stand to a POI to take it. */
    public static final double SAME_PLACE_METERS = 5;
    /** How long an animated camera move takes, in ms. */
    public static final int MOVE_MS = 300;

    private final PinConfig config;
    private final CopyOnWriteArrayList<BottomCardCallback> listeners = new CopyOnWriteArrayList<>();
    private final java.util.Map<String, Bubble> bubbles = new HashMap<>();
    private String operation;
    private boolean visible;
    private boolean stopped;
    private LatLng pinLatLng;
    private RpcPoi sugRecPoi;
    private RpcPoi absorbPoi;

    public PinControllerImpl(PinConfig config) {
        this.config = config;
    }

    @Override
    public void addListener(BottomCardCallback listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(BottomCardCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public boolean isPinAt(LatLng latLng) {
        return pinLatLng != null && latLng != null
                && MapVendorUtils.distanceMeters(pinLatLng, latLng) <= SAME_PLACE_METERS;
    }

    @Override
    public void stop() {
        stopped = true;
        visible = false;
        for (Bubble bubble : bubbles.values()) bubble.hide();
    }

    @Override
    public boolean isPinVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public <T extends Bubble> T getBubble(Class<T> cls, String mode) {
        String key = mode + "/" + cls.getName();
        Bubble bubble = bubbles.get(key);
        if (bubble == null) {
            try {
                bubble = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no bubble " + cls, e);
            }
            bubbles.put(key, bubble);
        }
        return cls.cast(bubble);
    }

    @Override
    public void setAbsorbAddress(RpcPoi poi, String operation) {
        absorbPoi = poi;
        this.operation = operation;
    }

    @Override
    public void setSugRecPoi(RpcPoi poi) {
        sugRecPoi = poi;
    }

    @Override
    public void moveTo(final LatLng latLng, final String operation, MapPadding padding, boolean tiltScale,
                       boolean immediately, Float zoom) {
        if (stopped || latLng == null || !config.enabled) {
            return;
        }
        this.operation = operation;
        Map map = config.map;
        if (padding != null) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        CameraUpdate update = new CameraUpdate(latLng, zoom == null ? Float.NaN : zoom);
        pinLatLng = latLng;
        for (BottomCardCallback listener : listeners) listener.onDestinationLoading(latLng, operation);
        if (immediately) {
            map.B(update);
            resolve(latLng, operation);
        } else {
            map.ndeenihhtntueenrredewsimex(update, MOVE_MS, new Map.CancelableCallback() {
                @Override
                public void onFinish() {
                    resolve(latLng, operation);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void resolve(LatLng latLng, String operation) {
        RpcPoi poi = poiAt(sugRecPoi, latLng) ? sugRecPoi : poiAt(absorbPoi, latLng) ? absorbPoi : null;
        for (BottomCardCallback listener : listeners) {
            if (poi != null) {
                CommonAddressResult result = new CommonAddressResult(poi, operation, "backend");
                result.poiList.add(poi);
                listener.onAddressResolved(result);
            } else {
                listener.onFetchAddressFailed(latLng, operation);
            }
        }
    }

    private static boolean poiAt(RpcPoi poi, LatLng latLng) {
        return poi != null && poi.isBaseInfoValid() && MapVendorUtils.distanceMeters(
                new LatLng(poi.base_info.lat, poi.base_info.lng), latLng) <= SAME_PLACE_METERS;
    }

    @Override
    public void guideBestView(MapPadding padding, LatLng latLng, List<MapOverlay> elements) {
        if (stopped || latLng == null) {
            return;
        }
        Map map = config.map;
        if (padding != null) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        map.B(new CameraUpdate(latLng, Float.NaN));
    }
}
