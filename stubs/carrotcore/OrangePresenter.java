package carrotcore;

import okhttp3.Interceptor;

/** Stand-in for the network SDK's client setup: what the client is built from. */
public class OrangePresenter {
    public final Engine engine;
    public final Object appConfig;
    public final Interceptor interceptor;
    public final LogLevel logLevel;
    public final ProxyConfig proxy;
    public final Store store;
    public final EventHandler eventHandler;
    public final NetworkConfig networkConfig;
    public final Object deviceInfo;

    OrangePresenter(Builder b) {
        engine = b.engine;
        appConfig = b.appConfig;
        interceptor = b.interceptor;
        logLevel = b.logLevel;
        proxy = b.proxy;
        store = b.store;
        eventHandler = b.eventHandler;
        networkConfig = b.networkConfig;
        deviceInfo = b.deviceInfo;
    }

    public static class Builder {
        Engine engine;
        Object appConfig;
        Interceptor interceptor;
        LogLevel logLevel;
        ProxyConfig proxy;
        Store store;
        EventHandler eventHandler;
        NetworkConfig networkConfig;
        Object deviceInfo;

        public Builder engine(Engine engine) { this.engine = engine; return this; }
        public Builder appConfig(Object appConfig) { this.appConfig = appConfig; return this; }
        public Builder interceptor(Interceptor interceptor) { this.interceptor = interceptor; return this; }
        public Builder logLevel(LogLevel logLevel) { this.logLevel = logLevel; return this; }
        public Builder proxy(ProxyConfig proxy) { this.proxy = proxy; return this; }
        public Builder store(Store store) { this.store = store; return this; }
        public Builder eventHandler(EventHandler eventHandler) { this.eventHandler = eventHandler; return this; }
        public Builder networkConfig(NetworkConfig networkConfig) { this.networkConfig = networkConfig; return this; }
        public Builder deviceInfo(Object deviceInfo) { this.deviceInfo = deviceInfo; return this; }

        public OrangePresenter build() {
            return new OrangePresenter(this);
        }
    }
}
