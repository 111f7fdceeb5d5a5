package alletor;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * What the pick-up link events report: the order, the picked place, the context to read the
 * user's position with, and which map kind is shown.
 */
public class AlleTorTrackInfo {
    public String orderId;
    public Param alleTorParam;
    public Context context;
    public boolean isFirstMapKind;

    /** The picking that the event is about: the picked address. */
    public static class Param {
        public RpcPoiBaseInfo address;
    }
}
