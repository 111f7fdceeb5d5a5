package com.didi.sdk.business.api;

import android.view.MotionEvent;

/** Reports what the security service watches: order steps and the driver's touches. */
public interface SecurityReportService {

    /** Passes touches and security events on. */
    interface TouchHandler {
        void reportTouch(MotionEvent event);

        void reportSecurityData(String event);

        void reset();
    }

    void initSecurity(SecurityInitParams params);

    String getSecureValue(String value);

    void reportSpeedOrder(String orderId);

    void reportStopCharge(String orderId);

    void reportGrabOrderJoin(String orderId);

    void reportGrabOrder(String orderId);

    void reportStartCharge(String orderId);

    void reportRefuseOrder(String orderId);

    TouchHandler getTouchReporter();
}
