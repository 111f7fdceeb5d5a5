package com.didi.sdk.foundation.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler;
import com.didi.sdk.foundation.net.core.SimpleGetRequestHandler;
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import locator.ServiceLocator;

/**
 * Sends NetParam requests with okhttp and hands the parsed answer to a NetRequestCallback, on the
 * thread the param asks for. The app registers its NetInitCallBack once at start (init).
 */
public class NetRequestManager {

    private static final NetRequestManager INSTANCE = new NetRequestManager();

    private final OkHttpClient client = new OkHttpClient();

    private final Gson gson = new Gson();

    private volatile NetInitCallBack netInitCallBack;

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * What the network layer asks of the app: context, base url and the values NetSpiDepsApi
     * passes on.
     */
    public interface NetInitCallBack {
        Context getAppContext();

        String getBaseUrl();

        void setTipsMsg(String tipsMsg);

        List<String> getCallbackList();

        String getCallbackString();

        boolean isDebuggable();
    }

    public void init(NetInitCallBack callBack) {
        netInitCallBack = callBack;
    }

    public NetInitCallBack getNetInitCallBack() {
        return netInitCallBack;
    }

    /**
     * Completes a url given without a scheme with https://; other urls come back unchanged.
     */
    public static String buildUrl(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return "https://" + url;
    }

    /**
     * Sends the request and returns its handle for cancel. The full url is the param's url with
     * its host (the api name) appended after a '/'. A bad url is reported to the callback.
     * SIMPLE_GET_DATA goes through SimpleGetRequestHandler, a POST with a File param through
     * PostNewFileRequestHandler (multipart); their requests can't be cancelled.
     * Each answer passes the registered INetResponseInterceptors first.
     */
    public <T> Object execute(NetParam param, NetRequestCallback<T> callback) {
        String base = param.url == null ? "" : param.url;
        String url = param.host == null || param.host.isEmpty() ? base
                : base.replaceAll("/+$", "") + "/" + param.host.replaceAll("^/+", "");
        String id = param.originUrl != null ? param.originUrl : url;
        HttpUrl httpUrl = HttpUrl.parse(buildUrl(url));
        if (httpUrl == null) {
            deliver(param.threadType, null, callback, () -> callback.onReceiveError(id, error(-1, "bad url " + url)));
            return null;
        }
        Request.Builder request = new Request.Builder();
        if (param.requestType == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : param.params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            request.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : param.params.entrySet()) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            request.url(query.build());
        }
        Type type = responseType(callback);
        Callback answer = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(param.threadType, call, callback, () -> callback.onReceiveError(id, error(-1, e.toString())));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                for (INetResponseInterceptor interceptor : ServiceLocator.load(INetResponseInterceptor.class)) {
                    response = interceptor.intercept(call, response);
                }
                try (Response r = response) {
                    if (r == null || !r.isSuccessful()) {
                        BaseNetResponse err = r == null ? error(-1, "no response") : error(r.code(), r.message());
                        deliver(param.threadType, call, callback, () -> callback.onReceiveError(id, err));
                        return;
                    }
                    Object result;
                    if (type == byte[].class) {
                        result = r.body().bytes();
                    } else if (type == String.class) {
                        result = r.body().string();
                    } else {
                        result = gson.fromJson(r.body().string(), type);
                    }
                    deliver(param.threadType, call, callback, () -> callback.onReceiveResponse(id, (T) result));
                } catch (IOException | RuntimeException e) {
                    deliver(param.threadType, call, callback, () -> callback.onReceiveError(id, error(-1, e.toString())));
                }
            }
        };
        if (param.requestType == NetRequestType.SIMPLE_GET_DATA) {
            return new SimpleGetRequestHandler().buildRequest(client, httpUrl.toString(), null, param.params, answer);
        }
        if (param.requestType == NetRequestType.POST && param.params.values().stream().anyMatch(File.class::isInstance)) {
            return new PostNewFileRequestHandler().buildRequest(client, httpUrl.toString(), null, param.params, answer);
        }
        Call call = client.newCall(request.build());
        call.enqueue(answer);
        return call;
    }

    /**
     * Takes the handle that execute returned; the request's callback is not called afterwards.
     */
    public void cancel(Object handle) {
        if (handle instanceof Call) {
            ((Call) handle).cancel();
        }
    }

    private static BaseNetResponse error(int errno, String errmsg) {
        BaseNetResponse response = new BaseNetResponse();
        response.errno = errno;
        response.errmsg = errmsg;
        return response;
    }

    /**
     * Drops the result when there is no callback or the call was cancelled, also while it waited
     * for the main thread.
     */
    private static void deliver(ThreadType threadType, Call call, Object callback, Runnable r) {
        if (callback == null || call != null && call.isCanceled()) {
            return;
        }
        if (threadType == ThreadType.MAIN) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            });
        } else {
            r.run();
        }
    }

    /**
     * The type argument that the callback's class (or a superclass) gives NetRequestCallback;
     * String when there is none.
     */
    private static Type responseType(Object callback) {
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : String.class;
                }
            }
        }
        return String.class;
    }
}
