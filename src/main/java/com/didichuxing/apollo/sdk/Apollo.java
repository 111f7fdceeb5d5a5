/*
 * Static facade over one shared IApollo held in impl: toggle lookups, listener registration,
 * polling control and most configuration delegate to it. Request URL, base URL and secure-mode
 * settings go straight to HttpRequest, and log switching writes LogUtils.enabled, bypassing impl.
 * initialize and initCore set up impl and then start DeviceInfo. initCore casts impl to
 * ApolloImpl, so impl must still be an ApolloImpl at that point.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;

import com.didichuxing.apollo.sdk.dataprovider.IDataProvider;
import com.didichuxing.apollo.sdk.jsbridge.IJson;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.log.LogUtils;
import com.didichuxing.apollo.sdk.net.HttpRequest;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import java.util.HashMap;

import org.json.JSONObject;

import device.DeviceInfo;

public class Apollo
{
  /**
   * Public and non-final, so it can be replaced. Every delegating method below reads it at call
   * time, but initCore throws ClassCastException unless it is an ApolloImpl.
   */
  public static IApollo impl = new ApolloImpl();
  
  public static void addCacheLoadedListener(OnCacheLoadedListener listener)
  {
    impl.addCacheLoadedListener(listener);
  }
  
  public static void addToggleStateListener(OnToggleStateChangeListener listener)
  {
    impl.addToggleStateListener(listener);
  }
  
  public static void clearListeners()
  {
    impl.clearListeners();
  }
  
  /**
   * value1 and value2 pass unchanged to impl. The result arrives through callback, not a return
   * value.
   */
  public static void fetchToggleAsync(String name, HashMap<String, String> params, int value1, int value2, IAsyncToggleCallback callback)
  {
    impl.fetchToggleAsync(name, params, value1, value2, callback);
  }
  
  public static String getConfigString(String key)
  {
    return impl.getConfigString(key);
  }
  
  public static JSONObject getJsonObject(String name)
  {
    // When impl has no toggle for the name, a new empty JSONObject is returned instead of null, so
    // callers can read from the result without a null check.
    IJson json = impl.getToggle(name);
    if (json != null) {
      return json.getJsonObject();
    }
    return new JSONObject();
  }
  
  public static String getNamespace()
  {
    return impl.getNamespace();
  }
  
  public static String getRequestUrl()
  {
    return HttpRequest.getRequestUrl();
  }
  
  /** The toggle of that name, as bankcard.OrangeViewDelegate names the lookup. */
  public static IToggle ndeenihhtntueenrredefprisy(String name) {
    // Goes through getToggle(String), so it returns exactly what impl gives for the same name.
    return getToggle(name);
  }

  public static IToggle getToggle(String name)
  {
    return impl.getToggle(name);
  }
  
  public static IToggle getToggle(String name, HashMap<String, String> params, int value1, int value2)
  {
    return impl.getToggle(name, params, value1, value2);
  }
  
  public static IToggle getToggle(String name, HashMap<String, String> params)
  {
    return impl.getToggle(name, params);
  }
  
  public static IToggle getToggle(String name, boolean flag)
  {
    return impl.getToggle(name, flag);
  }
  
  /**
   * Synchronized on the Apollo class, so concurrent initializations run one at a time. impl is
   * initialized before DeviceInfo.start receives the context.
   */
  public static synchronized void initCore(Context context)
  {
    ApolloImpl apolloImpl = (ApolloImpl)impl;
    apolloImpl.initCore(context);
    DeviceInfo.start(context);
  }
  
  public static void initialize(Context context)
  {
    initCore(context);
  }
  
  public static boolean isEnabled()
  {
    return impl.isEnabled();
  }
  
  public static void pausePolling()
  {
    impl.pausePolling();
  }
  
  public static void removeCache(String key)
  {
    impl.removeCache(key);
  }
  
  public static void removeCacheLoadedListener(OnCacheLoadedListener listener)
  {
    impl.removeCacheLoadedListener(listener);
  }
  
  public static void removeToggleStateListener(OnToggleStateChangeListener listener)
  {
    impl.removeToggleStateListener(listener);
  }
  
  public static void resumePolling()
  {
    impl.resumePolling();
  }
  
  public static void setAppInfoDelegate(IAppInfoDelegate delegate)
  {
    impl.setAppInfoDelegate(delegate);
  }
  
  public static void setBaseUrl(String url)
  {
    HttpRequest.setBaseUrl(url);
  }
  
  public static void setDataProvider(IDataProvider provider)
  {
    impl.setDataProvider(provider);
  }
  
  public static void setEnabled(boolean enabled)
  {
    impl.setEnabled(enabled);
  }
  
  public static void setLogDelegate(ILogDelegate delegate)
  {
    impl.setLogDelegate(delegate);
  }
  
  public static void setLogEnabled(boolean enabled)
  {
    LogUtils.enabled = enabled;
  }
  
  public static void setPollingEnabled(boolean enabled, long interval)
  {
    impl.setPollingEnabled(enabled, interval);
  }
  
  public static void setRequestHandler(RequestHandler handler)
  {
    impl.setRequestHandler(handler);
  }
  
  public static void setRequestUrl(String url)
  {
    HttpRequest.setRequestUrl(url);
  }
  
  public static void setSecure(boolean secure)
  {
    HttpRequest.setSecure(secure);
  }
  
  public static void setUserInfoDelegate(IUserInfoDelegate delegate)
  {
    impl.setUserInfoDelegate(delegate);
  }
  
  public static void shutdown()
  {
    impl.shutdown();
  }
  
  public static void start(boolean flag)
  {
    // Same as start(flag, callback) with a null callback.
    impl.start(flag, null);
  }
  
  public static void start(boolean flag, IStartupCallback callback)
  {
    impl.start(flag, callback);
  }
  
  public static void updateState()
  {
    impl.updateState();
  }
}
