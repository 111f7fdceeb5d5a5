package com.fin.pay.pay.model.pay;

import com.fin.pay.pay.FinPayUtmInfo;

import java.util.Map;

/**
 * Stand-in for the finance pay SDK's parameters of one cashier page: extra keys and the utm info.
 */
public class FinPaySDKCommonPageParams {
    public Map<String, String> extInfo;

    private FinPayUtmInfo utmInfo;

    public FinPayUtmInfo getUtmInfo() {
        return utmInfo;
    }

    public void setUtmInfo(FinPayUtmInfo utmInfo) {
        this.utmInfo = utmInfo;
    }
}
