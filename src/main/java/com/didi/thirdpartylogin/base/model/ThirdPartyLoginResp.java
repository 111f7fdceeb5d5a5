package com.didi.thirdpartylogin.base.model;

/**
 * The outcome handed to ThirdPartyLoginListener.onResponse: status 0 for success, 1 for failure.
 */
public class ThirdPartyLoginResp {

    public long cost;

    public int status;

    public ThirdPartyLoginResp setCost(long cost) {
        this.cost = cost;
        return this;
    }

    public ThirdPartyLoginResp setStatus(int status) {
        this.status = status;
        return this;
    }
}
