/*
 * Describes one network request: its type, URL, host, parameters, flags for common params, signing
 * and retry, its thread type and the original URL. A NetParam is made through Builder, whose
 * defaults take the base URL and the default request type. toBuilder and clone copy every final
 * field into a new Builder, so a variant can be made without touching the original. Every field is
 * final except tag, which getRequestTag returns for NetRequestObserver.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {

    public final NetRequestType requestType;

    public final String url;

    public final String host;

    public final Map<String, Object> params;

    public final boolean commonParamsEnabled;

    public final boolean signatureEnabled;

    public final boolean retryEnabled;

    public final ThreadType threadType;

    /**
     * Callers such as AudioUrlHelper set this to the URL as it was before any prefix was added; it
     * may be null.
     */
    @Nullable
    public final String originUrl;

    /**
     * The only mutable field, set directly and read through getRequestTag. toBuilder and clone do
     * not carry it over, so copies start with a null tag.
     */
    public Object tag;

    public NetParam(Builder builder) {
        requestType = builder.requestType;
        url = builder.url;
        host = builder.host;
        // Wraps the builder's map without copying it, so params cannot be changed through this
        // instance, but later addParam calls on the same builder still show through.
        params = Collections.unmodifiableMap(builder.params);
        commonParamsEnabled = builder.commonParamsEnabled;
        signatureEnabled = builder.signatureEnabled;
        retryEnabled = builder.retryEnabled;
        threadType = builder.threadType;
        originUrl = builder.originUrl;
    }

    public boolean isUrlEmpty() {
        return TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getOriginUrl() {
        return originUrl;
    }


    @Override
    public Object getRequestTag() {
        return tag;
    }

    public boolean isSignatureEnabled() {
        return signatureEnabled;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public String getHost() {
        return host;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isCommonParamsEnabled() {
        return commonParamsEnabled;
    }

    @Override
    public NetParam clone() {
        // Goes through a new Builder, which puts the parameters into a fresh HashMap, so the clone
        // never shares a map with this instance.
        return toBuilder().build();
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public ThreadType getThreadType() {
        return threadType;
    }


    public static class Builder {

        public NetRequestType requestType = NetRequestType.getDefault();

        /**
         * Read whenever a Builder is created, including copy builders, where it is overwritten at
         * once; a caller that sets no URL gets this base URL.
         */
        public String url = NetSpiDepsApi.getBaseUrl();

        public String host;

        public final Map<String, Object> params = new HashMap<>();

        /**
         * By default common params and signing are on, retry is off and the thread type is MAIN; a
         * caller must change each of these explicitly.
         */
        public boolean commonParamsEnabled = true;

        public boolean signatureEnabled = true;

        public boolean retryEnabled = false;

        public ThreadType threadType = ThreadType.MAIN;

        public String originUrl;

        public Builder() {
        }


        public Builder(NetParam param) {
            requestType = param.requestType;
            url = param.url;
            host = param.host;
            commonParamsEnabled = param.commonParamsEnabled;
            signatureEnabled = param.signatureEnabled;
            retryEnabled = param.retryEnabled;
            params.putAll(param.params);
            threadType = param.threadType;
            originUrl = param.originUrl;
        }

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setOriginUrl(final String originUrl) {
            this.originUrl = originUrl;
            return this;
        }

        public Builder setRequestType(final NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * Takes a raw Map, so any key and value types pass. A null or empty map changes nothing,
         * and a duplicate key overwrites its earlier value. Unlike addParam, this also copies null
         * or "null" values.
         */
        public Builder addParams(final Map params) {
            if (params != null && !params.isEmpty()) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder setCommonParamsEnabled(boolean commonParamsEnabled) {
            this.commonParamsEnabled = commonParamsEnabled;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }

        public Builder setSignatureEnabled(boolean signatureEnabled) {
            this.signatureEnabled = signatureEnabled;
            return this;
        }

        public Builder setHost(final String host) {
            this.host = host;
            return this;
        }

        public Builder setThreadType(final ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /**
         * Blank keys and null, empty or "null" values are ignored.
         */
        public Builder addParam(final String key, final Object value) {
            // For example, (" ", 5) and ("id", "null") are skipped, while ("id", 0) is kept; a
            // repeated key replaces the earlier value.
            if (key != null && key.trim().length() > 0
                    && value != null && !"".equals(value) && !"null".equals(value)) {
                params.put(key, value);
            }
            return this;
        }

    }

}
