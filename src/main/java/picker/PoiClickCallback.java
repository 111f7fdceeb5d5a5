package picker;

import com.sdk.poibase.model.RpcPoi;

/**
 * A clicked POI on the map, waiting to be confirmed once the map has moved to it.
 */
public interface PoiClickCallback {
    RpcPoi getPoi();

    boolean shouldConfirm();

    void confirm();
}
