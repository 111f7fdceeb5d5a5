/*
 * Stand-in for the hybrid SDK's web view (com.didi.onehybrid). An android.webkit.WebView with
 * JavaScript on, the bridge modules registered with FusionEngine added under their names, and
 * extra data that the page's helpers attach. There is no SDK, and the WebView here (Robolectric's)
 * has no browser engine, so this view loads a page itself: it asks its WebViewClient's
 * shouldInterceptRequest first, else fetches the URL (http, https, file) with the given headers,
 * runs the client's and chrome client's load callbacks (started, progress, title, finished, errors)
 * and hands the page's bridge calls, statements MODULE.METHOD('arg', ...) in its <script> blocks,
 * to the bridge handler. Other script is not run; script that the app evaluates is logged.
 */
package com.didi.onehybrid.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didi.onehybrid.BridgeInvokeHandler;
import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.jsbridge.InvokeMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FusionWebView extends WebView {

    private static final String TAG = "FusionWebView";
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final String STRING = "'(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"";
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)\\(\\s*((?:" + STRING + "|[\\s,])*)\\)");
    private static final Pattern ARG = Pattern.compile(STRING);

    private final Map<String, Object> extraData = new HashMap<>();
    private final Map<String, Object> modules = new HashMap<>();
    private BridgeInvokeHandler bridgeHandler = FusionEngine.getInstance().getDefaultBridgeInvoke();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public FusionWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Adds each module registered with FusionEngine to the page under its name. */
    @SuppressLint("JavascriptInterface")
    public void attachModules(Object host) {
        for (Map.Entry<String, Class<?>> entry : FusionEngine.getModules().entrySet()) {
            Object module = newModule(entry.getValue(), host);
            if (module != null) {
                addJavascriptInterface(module, entry.getKey());
                modules.put(entry.getKey(), module);
            }
        }
    }

    /** A module takes the page's host (or its context) when its constructor asks for it. */
    private static Object newModule(Class<?> type, Object host) {
        try {
            for (Constructor<?> c : type.getConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 0) return c.newInstance();
                if (params.length == 1 && params[0].isInstance(host)) return c.newInstance(host);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setBridgeHandler(BridgeInvokeHandler handler) {
        bridgeHandler = handler;
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, Collections.emptyMap());
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url.startsWith("javascript:")) {
            Log.i(TAG, "page runs " + url);
            return;
        }
        new Thread(() -> {
            WebResourceResponse response = fetch(url, headers);
            post(() -> show(url, response));
        }, TAG).start();
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        Log.i(TAG, "page runs " + script);
        super.evaluateJavascript(script, resultCallback);
    }

    private WebResourceResponse fetch(String url, Map<String, String> headers) {
        WebViewClient client = getWebViewClient();
        WebResourceRequest request = new MainFrameRequest(Uri.parse(url), headers);
        WebResourceResponse intercepted = client == null ? null : client.shouldInterceptRequest(this, request);
        if (intercepted != null) return intercepted;
        try {
            URLConnection connection = new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            InputStream body = status >= 400 ? ((HttpURLConnection) connection).getErrorStream() : connection.getInputStream();
            String reason = status >= 400 ? ((HttpURLConnection) connection).getResponseMessage() : "OK";
            return new WebResourceResponse("text/html", "UTF-8", status, reason == null ? "Error" : reason,
                    Collections.emptyMap(), body);
        } catch (IOException e) {
            Log.w(TAG, "load failed " + url + ": " + e);
            return null;
        }
    }

    private void show(String url, WebResourceResponse response) {
        WebViewClient client = getWebViewClient();
        WebChromeClient chrome = getWebChromeClient();
        client.onPageStarted(this, url, (Bitmap) null);
        if (response == null) {
            client.onReceivedError(this, WebViewClient.ERROR_CONNECT, "connection failed", url);
            return;
        }
        if (response.getStatusCode() >= 400) {
            client.onReceivedHttpError(this, new MainFrameRequest(Uri.parse(url), Collections.emptyMap()), response);
        }
        String html = read(response.getData());
        if (chrome != null) chrome.onProgressChanged(this, 50);
        Matcher title = TITLE.matcher(html);
        if (chrome != null && title.find()) chrome.onReceivedTitle(this, title.group(1).trim());
        Matcher script = SCRIPT.matcher(html);
        while (script.find()) runBridgeCalls(script.group(1));
        if (chrome != null) chrome.onProgressChanged(this, 100);
        client.onPageFinished(this, url);
    }

    private void runBridgeCalls(String script) {
        Matcher call = CALL.matcher(script);
        while (call.find()) {
            Object module = modules.get(call.group(1));
            if (module == null) continue;
            List<String> args = new ArrayList<>();
            Matcher arg = ARG.matcher(call.group(3));
            while (arg.find()) {
                String literal = arg.group();
                args.add(literal.substring(1, literal.length() - 1).replaceAll("\\\\(.)", "$1"));
            }
            bridgeHandler.handleInvoke(new InvokeMessage(module, call.group(1), call.group(2), args));
        }
    }

    private static String read(InputStream in) {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }

    /** The page's own request, as the client's shouldInterceptRequest gets it. */
    private static final class MainFrameRequest implements WebResourceRequest {
        private final Uri url;
        private final Map<String, String> headers;

        MainFrameRequest(Uri url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return headers; }
    }

    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    public void setExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    public Context getHostContext() {
        Context context = getContext();
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
    }

    /** Drops what the view holds; called after the view was destroyed. */
    public void releaseResources() {
        extraData.clear();
    }
}
