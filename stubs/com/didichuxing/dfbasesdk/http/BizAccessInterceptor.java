package com.didichuxing.dfbasesdk.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the dfbase SDK's business-access interceptor, which stands before each call of the
 * security gateway: it logs the call and its answer's status and passes both on unchanged.
 */
public class BizAccessInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Log.i("BizAccess", chain.request().method() + " " + chain.request().url().encodedPath() + " -> " + response.code());
        return response;
    }
}
