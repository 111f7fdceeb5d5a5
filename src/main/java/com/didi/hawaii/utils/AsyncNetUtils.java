package com.didi.hawaii.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous HTTP posts: sends the bytes with okhttp
 * on its own thread and answers the callback there. A failed connection gives errno -1, an HTTP
 * error its status code.
 */
public class AsyncNetUtils {

    public interface Callback {
        void onSuccess(byte[] data);

        void onFailed(int errno, Exception e);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doPost(String url, byte[] body, final Callback callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/x-protobuf"), body)).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.onSuccess(r.body().bytes());
                    } else {
                        callback.onFailed(r.code(), new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
