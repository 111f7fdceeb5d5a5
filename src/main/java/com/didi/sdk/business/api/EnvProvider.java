package com.didi.sdk.business.api;

/** Holds the environment the web container asks for (pay host, env type, WeChat id, UA). */
public class EnvProvider {

    public interface Callback {
        String getPayHost();

        int getEnvType();

        String getWechatId();

        String getTemplateUa();
    }

    private volatile Callback callback;

    public void setEnvCallback(Callback callback) {
        this.callback = callback;
    }
}
