/*
 * Caller-supplied settings for CarrotSdk.init: subclasses must give app key, network config, proxy
 * and context, while log level defaults to LogLevel.DEFAULT.
 */
package app.carrot;

import android.content.Context;

import carrotcore.LogLevel;
import carrotcore.NetworkConfig;
import carrotcore.ProxyConfig;

public abstract class SdkParams {
    public LogLevel getLogLevel() {
        return LogLevel.DEFAULT;
    }

    public abstract carrotconfig.AppKey getAppKey();

    public abstract NetworkConfig getNetworkConfig();

    public abstract ProxyConfig getProxy();

    public abstract Context getContext();
}
