/*
 * Holds the parts of an OkHttp-based network stack that can be swapped out: DNS, id source,
 * interceptors, push codec, parameter handler, settings and URL filter. Builder gives every part
 * except the single interceptor a do-nothing or system default, and lets callers replace each one.
 * The static setters do the actual assignment for the builder and for any other caller. The user
 * agent is static, so every config shares it instead of keeping its own. DEFAULT is built once, at
 * class load, from an untouched builder.
 */
package network2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Dns;
import okhttp3.Interceptor;

public class NetworkConfig {
    public static final NetworkConfig DEFAULT;
    /**
     * Shared by all instances, DEFAULT included; the static initializer and every Builder
     * constructor reset it to an empty string.
     */
    public static String userAgent;
    public Dns dns;
    public IdProvider idProvider;
    public Interceptor interceptor;
    public InterceptorProvider interceptorProvider;
    public PushCodec pushCodec;
    public ParamsHandler paramsHandler;
    public SettingsProvider settings;
    public UrlFilter urlFilter;

    /**
     * Writes straight into one NetworkConfig made in its constructor, and each setter returns the
     * builder for chaining.
     */
    public static class Builder {
        public NetworkConfig config;

        public Builder() {
            this.config = new NetworkConfig();
            NetworkConfig.setUrlFilter(this.config,  UrlFilter.NONE);
            NetworkConfig.setPushCodec(this.config, PushCodec.EMPTY);
            NetworkConfig.setInterceptorProvider(this.config, InterceptorProvider.EMPTY);
            NetworkConfig.setDns(this.config, Dns.SYSTEM);
            NetworkConfig.setSettings(this.config, SettingsProvider.EMPTY);
            NetworkConfig.setParamsHandler(this.config, ParamsHandler.NOOP);
            NetworkConfig.setIdProvider(this.config, IdProvider.NONE);
            // Because userAgent is static, this clears a user agent set through an earlier
            // builder, so setUserAgent must be called after this Builder is created.
            NetworkConfig.userAgent = "";
        }

        public NetworkConfig.Builder setIdProvider(IdProvider idProvider) {
            NetworkConfig.setIdProvider(this.config, idProvider);
            return this;
        }

        /**
         * Returns the same object the builder writes to, not a copy, so builder calls made after
         * build still change the returned config.
         */
        public NetworkConfig build() {
            return this.config;
        }

        public NetworkConfig.Builder setUserAgent(String userAgent) {
            NetworkConfig.userAgent = userAgent;
            return this;
        }

        public NetworkConfig.Builder setUrlFilter(UrlFilter urlFilter) {
            NetworkConfig.setUrlFilter(this.config, urlFilter);
            return this;
        }

        public NetworkConfig.Builder setSettings(SettingsProvider settings) {
            NetworkConfig.setSettings(this.config, settings);
            return this;
        }

        public NetworkConfig.Builder setInterceptor(Interceptor interceptor) {
            NetworkConfig.setInterceptor(this.config, interceptor);
            return this;
        }

        public NetworkConfig.Builder setInterceptorProvider(InterceptorProvider interceptorProvider) {
            NetworkConfig.setInterceptorProvider(this.config, interceptorProvider);
            return this;
        }

        public NetworkConfig.Builder setDns(Dns dns) {
            NetworkConfig.setDns(this.config, dns);
            return this;
        }

        public NetworkConfig.Builder setParamsHandler(ParamsHandler paramsHandler) {
            NetworkConfig.setParamsHandler(this.config, paramsHandler);
            return this;
        }

        public NetworkConfig.Builder setPushCodec(PushCodec pushCodec) {
            NetworkConfig.setPushCodec(this.config, pushCodec);
            return this;
        }
    }

    static {
        // Runs once at class load, so DEFAULT gets every builder default and an empty user agent.
        userAgent = "";
        DEFAULT = new NetworkConfig.Builder().build();
    }

    /**
     * Each static setter stores its value on the given config and returns that same value
     * unchanged.
     */
    public static PushCodec setPushCodec(NetworkConfig config,PushCodec pushCodec) {
        config.pushCodec = pushCodec;
        return pushCodec;
    }

    public static UrlFilter setUrlFilter(NetworkConfig config, UrlFilter urlFilter) {
        config.urlFilter = urlFilter;
        return urlFilter;
    }

    public static Interceptor setInterceptor(NetworkConfig config, Interceptor interceptor) {
        config.interceptor = interceptor;
        return interceptor;
    }

    public static  SettingsProvider setSettings(NetworkConfig config, SettingsProvider settingsProvider) {
        config.settings = settingsProvider;
        return settingsProvider;
    }

    public static Dns setDns(NetworkConfig config, Dns dns) {
        config.dns = dns;
        return dns;
    }

    public static ParamsHandler setParamsHandler(NetworkConfig config, ParamsHandler paramsHandler) {
        config.paramsHandler = paramsHandler;
        return paramsHandler;
    }

    public static InterceptorProvider setInterceptorProvider(NetworkConfig config, InterceptorProvider interceptorProvider) {
        config.interceptorProvider = interceptorProvider;
        return interceptorProvider;
    }

    public static IdProvider setIdProvider(NetworkConfig config, IdProvider idProvider) {
        config.idProvider = idProvider;
        return idProvider;
    }

    /**
     * Callers must not pass null to the matching setters, because only the builder defaults keep
     * these getters non-null.
     */
    @NonNull
    public UrlFilter getUrlFilter() {
        return this.urlFilter;
    }

    @NonNull
    public Dns getDns() {
        return this.dns;
    }

    @NonNull
    public ParamsHandler getParamsHandler() {
        return this.paramsHandler;
    }

    @Nullable
    public Interceptor getInterceptor() {
        return this.interceptor;
    }

    @NonNull
    public InterceptorProvider getInterceptorProvider() {
        return this.interceptorProvider;
    }

    @NonNull
    public SettingsProvider getSettings() {
        return this.settings;
    }

    @NonNull
    public PushCodec getPushCodec() {
        return this.pushCodec;
    }

    @NonNull
    public IdProvider getIdProvider() {
        return this.idProvider;
    }

    public NetworkConfig() {
    }
}
