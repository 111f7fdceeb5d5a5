package com.xiaojukeji.finance.hebe;

/**
 * Stand-in for the Hebe finance SDK's pay parameters: the order, the amount and the campaign
 * (utm) values, made by its Builder.
 */
public class HebePayKfParams {
    public String appId;
    public String orderId;
    public String bizInfo;
    public long amount;
    public String utmSource;
    public String utmMedium;
    public String utmCampaign;
    public String utmContent;
    public String channelId;
    public String contractInfo;

    public static class Builder {
        private final HebePayKfParams params = new HebePayKfParams();

        public Builder(String appId, String orderId, String bizInfo, long amount) {
            params.appId = appId;
            params.orderId = orderId;
            params.bizInfo = bizInfo;
            params.amount = amount;
        }

        public Builder setUtmSource(String value) {
            params.utmSource = value;
            return this;
        }

        public Builder setUtmMedium(String value) {
            params.utmMedium = value;
            return this;
        }

        public Builder setUtmCampaign(String value) {
            params.utmCampaign = value;
            return this;
        }

        public Builder setUtmContent(String value) {
            params.utmContent = value;
            return this;
        }

        public Builder setChannelId(String value) {
            params.channelId = value;
            return this;
        }

        public Builder setContractInfo(String value) {
            params.contractInfo = value;
            return this;
        }

        public HebePayKfParams build() {
            return params;
        }
    }
}
