package com.peltelin.driver.app;

import android.content.Context;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.sdk.address.util.ServerUrls;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import app.annotation.AliasInfo;
import app.config9.HostConfig;

/**
 * The hosts of the start and the tests: the system property "host" (a base URL, e.g. a local
 * server's http://127.0.0.1:PORT) stands for the API host and the pay host when it is set;
 * otherwise the build's hosts apply.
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
        return host.isEmpty() ? super.getPayHost() : host;
    }

    /** The start's common base URL (the city list's server): the "host" setting when it is set. */
    @Implements(ServerUrls.class)
    public static class CommonHost {
        @Implementation
        protected static String getCommonBaseUrl() {
            String host = System.getProperty("host", "");
            return host.isEmpty() ? ServerUrls.commonBaseUrl : host;
        }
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
