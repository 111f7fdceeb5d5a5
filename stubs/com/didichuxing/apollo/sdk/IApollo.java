package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.dataprovider.IDataProvider;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import java.util.HashMap;

/**
 * Stand-in for the remote-config SDK's interface (the SDK can't be had here): the members Apollo calls.
 */
public interface IApollo {
    void addCacheLoadedListener(OnCacheLoadedListener listener);

    void removeCacheLoadedListener(OnCacheLoadedListener listener);

    void addToggleStateListener(OnToggleStateChangeListener listener);

    void removeToggleStateListener(OnToggleStateChangeListener listener);

    void clearListeners();

    void fetchToggleAsync(String name, HashMap<String, String> params, int value1, int value2, IAsyncToggleCallback callback);

    String getConfigString(String key);

    String getNamespace();

    IToggle getToggle(String name);

    IToggle getToggle(String name, HashMap<String, String> params, int value1, int value2);

    IToggle getToggle(String name, HashMap<String, String> params);

    IToggle getToggle(String name, boolean flag);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void pausePolling();

    void resumePolling();

    void setPollingEnabled(boolean enabled, long interval);

    void removeCache(String key);

    void setAppInfoDelegate(IAppInfoDelegate delegate);

    void setDataProvider(IDataProvider provider);

    void setLogDelegate(ILogDelegate delegate);

    void setRequestHandler(RequestHandler handler);

    void setUserInfoDelegate(IUserInfoDelegate delegate);

    void shutdown();

    void start(boolean flag, IStartupCallback callback);

    void updateState();
}
