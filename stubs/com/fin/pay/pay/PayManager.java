package com.fin.pay.pay;

import com.fin.pay.pay.model.pay.FinPayViewParams;

/**
 * Stand-in for the finance pay SDK's manager (billing; the SDK can't be had here). It only keeps
 * the page parameters that the host hands it; it takes no payment.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private FinPayViewParams viewParams;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public FinPayViewParams getViewParams() {
        return viewParams;
    }

    public void setViewParams(FinPayViewParams viewParams) {
        this.viewParams = viewParams;
    }
}
