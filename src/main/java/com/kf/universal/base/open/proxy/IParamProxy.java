/*
 * Supplies the request token and extra request parameters for a given Context.
 */
package com.kf.universal.base.open.proxy;

import android.content.Context;

import java.util.HashMap;

public interface IParamProxy {

    String getToken(Context context);

    HashMap<String, Object> getParams(Context context);
}
