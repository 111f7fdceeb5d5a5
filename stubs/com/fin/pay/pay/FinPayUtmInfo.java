package com.fin.pay.pay;

/**
 * Stand-in for the finance pay SDK's campaign (utm) info: the channel a payment came through.
 */
public class FinPayUtmInfo {

    private String channelId;

    public FinPayUtmInfo(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
