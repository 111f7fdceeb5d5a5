package message.net;

import com.didi.sdk.business.api.HostProvider;

import app.annotation.AliasInfo;
import app.config9.HostConfig;

/** The app's hosts, with the API host pointed at a test's local server while one is set. */
@AliasInfo(value = HostProvider.class, priority = 1)
public class LocalHosts extends HostConfig {

    static volatile String apiHost;

    @Override
    public String getApiHost() {
        return apiHost != null ? apiHost : super.getApiHost();
    }
}
