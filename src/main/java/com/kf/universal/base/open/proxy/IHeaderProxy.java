package com.kf.universal.base.open.proxy;

import android.content.Context;

import java.util.Map;

/**
 * Gives the headers that the host adds to pay requests.
 */
public interface IHeaderProxy {
    Map<String, String> getHeaders(Context context);
}
