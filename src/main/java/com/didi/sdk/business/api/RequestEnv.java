package com.didi.sdk.business.api;

import locator.ServiceLocator;

/** The hosts requests go to, read from the registered {@link HostProvider}. */
public class RequestEnv {

    private static final RequestEnv INSTANCE = new RequestEnv();

    public static RequestEnv getInstance() {
        return INSTANCE;
    }

    private HostProvider hosts() {
        HostProvider hosts = ServiceLocator.load(HostProvider.class).get();
        if (hosts == null) throw new IllegalStateException("no HostProvider registered");
        return hosts;
    }

    public String getBaseUrl() {
        return hosts().getBaseHost();
    }

    public String getInviteUrl() {
        return hosts().getUrlByKey("invite");
    }

    public String getPayHost() {
        return hosts().getPayHost();
    }

    /** The host the tracker's monitoring data goes to. */
    public String getMasHost() {
        return hosts().getApmHost();
    }

    /** The host the tracker's events are uploaded to. */
    public String getOmegaHost() {
        return hosts().getUploadHost();
    }
}
