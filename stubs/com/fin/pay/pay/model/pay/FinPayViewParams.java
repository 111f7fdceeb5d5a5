package com.fin.pay.pay.model.pay;

import java.util.Map;

/**
 * Stand-in for the finance pay SDK's global page parameters; extInfo holds extra keys such as
 * the channel id.
 */
public class FinPayViewParams {
    public Map<String, String> extInfo;
}
