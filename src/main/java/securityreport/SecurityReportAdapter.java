/*
 * Implements SecurityReportService by passing each call straight to the static methods of
 * SecurityReportHelper. Touch reports, free-form security data and reset calls are served by a
 * single TouchReporter. The constructor creates it, getTouchReporter hands it out, and it forwards
 * to the same helper.
 */
package securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReportService;

import app.annotation.AliasInfo;

@AliasInfo(SecurityReportService.class)
public class SecurityReportAdapter implements SecurityReportService {

    //<editor-fold desc="Public" collapsed="false">

    @Override
    public void initSecurity(SecurityInitParams params) {
        // Reads the application and the commercial flag from params, which must not be null.
        SecurityReportHelper.initSecurity(params.getApplication(), params.isCommercial());
    }

    @Override
    public String getSecureValue(String value) {
        // Returns whatever the helper returns, with no caching here.
        return SecurityReportHelper.getSecureValue(value);
    }

    @Override
    public void reportSpeedOrder(String orderId) {
        SecurityReportHelper.reportSpeedOrder(orderId);
    }

    @Override
    public void reportStopCharge(String orderId) {
        SecurityReportHelper.reportStopCharge(orderId);
    }

    @Override
    public void reportGrabOrderJoin(String orderId) {
        SecurityReportHelper.reportGrabOrderJoin(orderId);
    }

    @Override
    public void reportGrabOrder(String orderId) {
        SecurityReportHelper.reportGrabOrder(orderId);
    }

    @Override
    public void reportStartCharge(String orderId) {
        SecurityReportHelper.reportStartCharge(orderId);
    }

    @Override
    public void reportRefuseOrder(String orderId) {
        SecurityReportHelper.reportRefuseOrder(orderId);
    }

        @Override
        public TouchHandler getTouchReporter() {
            // Returns the same instance on every call.
            return touchReporter;
        }

    //</editor-fold>

    public final TouchHandler touchReporter;

    public SecurityReportAdapter() {
        // Created once per adapter, so every caller of getTouchReporter shares it.
        this.touchReporter = new TouchReporter();
    }

    /**
     * Holds no state of its own; each method is a direct pass-through to the helper.
     */
    public static class TouchReporter implements TouchHandler {

        @Override
        public void reportTouch(MotionEvent event) {
            SecurityReportHelper.reportTouch(event);
        }

        @Override
        public void reportSecurityData(String event) {
            SecurityReportHelper.reportSecurityData(event);
        }

        @Override
        public void reset() {
            SecurityReportHelper.resetSecurity();
        }
    }
}
