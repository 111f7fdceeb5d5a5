package com.peltelin.driver.app;

import com.didi.sdk.business.api.HostProvider;

import app.annotation.AliasInfo;
import app.config9.HostConfig;

/**
 * The hosts of the start and the tests: the system property "host" (host:port, e.g. a local
 * server) stands for the API host and, over http, the pay host when it is set; otherwise the
 * build's hosts apply.
 */
@AliasInfo(value = HostProvider.class, priority = 1)
public class LocalHosts extends HostConfig {
    @Override
    public String getApiHost() {
        String host = System.getProperty("host", "");
        return host.isEmpty() ? super.getApiHost() : host;
    }

    @Override
    public String getPayHost() {
        String host = System.getProperty("host", "");
        return host.isEmpty() ? super.getPayHost() : "http://" + host;
    }
}
