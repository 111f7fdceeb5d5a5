package com.didichuxing.apollo.sdk;

import android.content.Context;

import com.didichuxing.apollo.sdk.dataprovider.IDataProvider;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the remote-config SDK's implementation (the SDK can't be had here). There is no
 * remote-config server and no network: toggles are read from the data provider set through
 * Apollo.setDataProvider, and a toggle it does not have is off.
 */
public class ApolloImpl implements IApollo {
    private final List<OnCacheLoadedListener> cacheListeners = new CopyOnWriteArrayList<>();
    private final List<OnToggleStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private volatile IDataProvider provider;
    private volatile boolean enabled = true;
    private String namespace;

    public void initCore(Context context) {
        namespace = context.getPackageName();
    }

    public void addCacheLoadedListener(OnCacheLoadedListener listener) {
        cacheListeners.add(listener);
    }

    public void removeCacheLoadedListener(OnCacheLoadedListener listener) {
        cacheListeners.remove(listener);
    }

    public void addToggleStateListener(OnToggleStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void removeToggleStateListener(OnToggleStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public void clearListeners() {
        cacheListeners.clear();
        stateListeners.clear();
    }

    /**
     * Nothing in the app implements the callback, and there is no server to fetch from.
     */
    public void fetchToggleAsync(String name, HashMap<String, String> params, int value1, int value2, IAsyncToggleCallback callback) {
    }

    public String getConfigString(String key) {
        IDataProvider p = provider;
        return p != null ? p.get(key) : null;
    }

    public String getNamespace() {
        return namespace;
    }

    public IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /**
     * The params would go to the server; the provider's toggles do not depend on them.
     */
    public IToggle getToggle(String name, HashMap<String, String> params, int value1, int value2) {
        return getToggle(name, false);
    }

    public IToggle getToggle(String name, HashMap<String, String> params) {
        return getToggle(name, false);
    }

    /**
     * flag is the state of a toggle the provider does not have. A toggle that is not valid JSON is off.
     */
    public IToggle getToggle(String name, boolean flag) {
        String json = enabled ? getConfigString(name) : null;
        if (json == null) {
            return new Toggle(flag, new JSONObject());
        }
        try {
            JSONObject object = new JSONObject(json);
            return new Toggle(object.optInt("allow") == 1, object);
        } catch (JSONException e) {
            return new Toggle(false, new JSONObject());
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Polling asks the server for changes; there is none here.
     */
    public void pausePolling() {
    }

    public void resumePolling() {
    }

    public void setPollingEnabled(boolean enabled, long interval) {
    }

    /**
     * Toggles are read from the provider on each call, so there is no cache to remove from.
     */
    public void removeCache(String key) {
    }

    /**
     * The delegates and the request handler serve server requests, which the stand-in does not make.
     */
    public void setAppInfoDelegate(IAppInfoDelegate delegate) {
    }

    public void setDataProvider(IDataProvider provider) {
        this.provider = provider;
    }

    public void setLogDelegate(ILogDelegate delegate) {
    }

    public void setRequestHandler(RequestHandler handler) {
    }

    public void setUserInfoDelegate(IUserInfoDelegate delegate) {
    }

    public void shutdown() {
        clearListeners();
        provider = null;
    }

    /**
     * The provider's toggles can be read at once, so the cache-loaded listeners are told now.
     */
    public void start(boolean flag, IStartupCallback callback) {
        for (OnCacheLoadedListener listener : cacheListeners) {
            listener.onCacheLoaded();
        }
    }

    public void updateState() {
        for (OnToggleStateChangeListener listener : stateListeners) {
            listener.onStateChanged();
        }
    }

    /**
     * A toggle from the provider, {"allow":1,"params":{...}}; its params are its experiment.
     */
    static class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final JSONObject json;

        Toggle(boolean allow, JSONObject json) {
            this.allow = allow;
            this.json = json;
        }

        public boolean allow() {
            return allow;
        }

        public IExperiment getExperiment() {
            return this;
        }

        public JSONObject getJsonObject() {
            return json;
        }

        /**
         * A number is given as the default's number type and any value as a String for a String default.
         */
        @SuppressWarnings("unchecked")
        public <T> T getParam(String name, T defaultValue) {
            JSONObject params = json.optJSONObject("params");
            Object value = params != null ? params.opt(name) : null;
            if (value == null || value == JSONObject.NULL) {
                return defaultValue;
            }
            if (defaultValue instanceof String) {
                value = String.valueOf(value);
            } else if (value instanceof Number) {
                Number number = (Number) value;
                if (defaultValue instanceof Integer) {
                    value = number.intValue();
                } else if (defaultValue instanceof Long) {
                    value = number.longValue();
                } else if (defaultValue instanceof Double) {
                    value = number.doubleValue();
                } else if (defaultValue instanceof Float) {
                    value = number.floatValue();
                }
            }
            return (T) value;
        }
    }
}
