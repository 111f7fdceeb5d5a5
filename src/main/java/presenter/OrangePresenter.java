package presenter;

import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The location business's reports. */
public class OrangePresenter {
    public static final String ABNORMAL_FUSE_RESULT_EVENT = "loc_abnormal_fuse_result";

    private static final OrangePresenter INSTANCE = new OrangePresenter();

    private volatile DriverRouteParamReq.DriverSourceType driverSourceType = DriverRouteParamReq.DriverSourceType.SourceTypeHonghu;

    public static OrangePresenter getInstance() {
        return INSTANCE;
    }

    /** The business source (Honghu or Hxz) of the driver's orders, as the dispatch sets it. */
    public void setDriverSourceType(DriverRouteParamReq.DriverSourceType type) {
        driverSourceType = type;
    }

    public DriverRouteParamReq.DriverSourceType getDriverSourceType() {
        return driverSourceType;
    }

    /** A fused fix that the engine gave and that was dropped (reason "Nan" or "Correct"). */
    public static void onAbnormalFuseResult(String reason, DLocation location) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        params.put("time", location.getTime());
        Omega.trackEvent(ABNORMAL_FUSE_RESULT_EVENT, params);
    }
}
