package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.rpc.RequestConfig;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Turns an RpcService interface into HTTP calls against a base url: each method sends one request
 * (GET, or POST when it has body parameters) and reports through its RpcService.Callback argument.
 */
public class RpcServiceFactory {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Gson gson = new Gson();

    /**
     * The context is not needed by the okhttp transport.
     */
    public RpcServiceFactory(Context context) {
    }

    /**
     * The service of a scheme: "http" and "https" give the HTTP RPC service (okhttp).
     */
    public Object createService(String scheme) {
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new com.didichuxing.foundation.net.rpc.http.HttpRpcService(new OkHttpClient());
        }
        throw new IllegalArgumentException("no rpc service for " + scheme);
    }

    /**
     * A method declared to return a value returns the okhttp Call, which cancel() stops.
     */
    public <T extends RpcService> T createService(Class<T> type, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interception interception = type.getAnnotation(Interception.class);
        if (interception != null) {
            for (Class<?> c : interception.value()) {
                try {
                    builder.addInterceptor((Interceptor) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("cannot create interceptor " + c, e);
                }
            }
        }
        Timeout timeout = type.getAnnotation(Timeout.class);
        if (timeout != null) {
            builder.connectTimeout(timeout.connectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(timeout.readTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout.writeTimeout(), TimeUnit.MILLISECONDS);
        }
        OkHttpClient client = builder.build();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Call call = client.newCall(buildRequest(baseUrl, method, args));
                    enqueue(call, method, args);
                    return method.getReturnType() == void.class ? null : call;
                }));
    }

    private Request buildRequest(String baseUrl, Method method, Object[] args) {
        Path path = method.getAnnotation(Path.class);
        String url = baseUrl;
        if (path != null) {
            url = baseUrl.replaceAll("/+$", "") + "/" + path.value().replaceAll("^/+", "");
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        Map<String, Object> body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParameter) {
                    Map<String, Object> query = new LinkedHashMap<>();
                    put(query, ((QueryParameter) a).value(), args[i]);
                    for (Map.Entry<String, Object> e : query.entrySet()) {
                        urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof BodyParameter) {
                    if (body == null) {
                        body = new LinkedHashMap<>();
                    }
                    put(body, ((BodyParameter) a).value(), args[i]);
                }
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        RequestConfig config = method.getAnnotation(RequestConfig.class);
        for (String header : config == null ? new String[0] : config.headers()) {
            int colon = header.indexOf(':');
            request.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
        }
        if (body != null) {
            if (method.getAnnotation(Serialization.class) != null) {
                request.post(RequestBody.create(JSON, gson.toJson(body)));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : body.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                request.post(form.build());
            }
        }
        return request.build();
    }

    /**
     * An empty name spreads a map argument; null values are left out.
     */
    private static void put(Map<String, Object> into, String name, Object arg) {
        if (name.isEmpty() && arg instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    into.put(e.getKey().toString(), e.getValue());
                }
            }
        } else if (arg != null) {
            into.put(name, arg);
        }
    }

    @SuppressWarnings("unchecked")
    private void enqueue(Call call, Method method, Object[] args) {
        RpcService.Callback<Object> callback = null;
        Type resultType = String.class;
        ThreadType thread = ThreadType.MAIN;
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
                for (Annotation a : annotations[i]) {
                    if (a instanceof TargetThread) {
                        thread = ((TargetThread) a).value();
                    }
                }
            }
        }
        RpcService.Callback<Object> target = callback;
        Type type = resultType;
        ThreadType deliverOn = thread;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> target.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    String text = r.body().string();
                    Object result = type == String.class ? text : gson.fromJson(text, type);
                    deliver(() -> target.onSuccess(result));
                } catch (IOException e) {
                    deliver(() -> target.onFailure(e));
                } catch (RuntimeException e) {
                    deliver(() -> target.onFailure(new IOException(e)));
                }
            }

            private void deliver(Runnable r) {
                if (target == null || call.isCanceled()) {
                    return;
                }
                if (deliverOn == ThreadType.MAIN) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!call.isCanceled()) {
                            r.run();
                        }
                    });
                } else {
                    r.run();
                }
            }
        });
    }
}
