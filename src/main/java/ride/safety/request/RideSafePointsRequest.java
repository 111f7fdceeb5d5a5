/*
 * Extends BaseRequest with two public string fields and reports lj.dss.d.rideSafePoints as its API
 * name.
 */
package ride.safety.request;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

/**
 * 安全中心安全工具点击埋点
 */

public class RideSafePointsRequest extends BaseRequest {

    public String rideParamOne;

    public String rideParamTwo;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafePoints";
    }

}
