/*
 * Extends BaseRequest with two public string fields and reports lj.dss.d.rideSafeCall as its API
 * name.
 */
package ride.safety.request;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

/**
 * 安全中心一键报警前，一键报警按钮点击 埋点
 */

public class RideSafeCallRequest extends BaseRequest {

    public String rideCallParamOne;

    public String rideCallParamTwo;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafeCall";
    }
}
