package com.peltelin.driver.app;

import android.content.Context;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.NetRequestManager;

import java.util.List;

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

    /** Points the app's request manager at a base URL (a test's local server). */
    public static void initNet(Context context, String baseUrl) {
        NetRequestManager.getInstance().init(new NetRequestManager.NetInitCallBack() {
            public Context getAppContext() { return context; }
            public String getBaseUrl() { return baseUrl; }
            public void setTipsMsg(String tipsMsg) { }
            public List<String> getCallbackList() { return null; }
            public String getCallbackString() { return null; }
            public boolean isDebuggable() { return false; }
        });
    }
}
