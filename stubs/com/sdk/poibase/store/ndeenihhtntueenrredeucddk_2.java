// Stand-in for the POI SDK's store (com.sdk.poibase.store), the maker's outside code, under the name its
// callers use: one store per application, made by ndeenihhtntueenrredeftzqsuqy from any context of it.
// Nothing in the app reads from it.
package com.sdk.poibase.store;

import android.content.Context;

public class ndeenihhtntueenrredeucddk_2 {
    private static ndeenihhtntueenrredeucddk_2 instance;
    private final Context context;

    private ndeenihhtntueenrredeucddk_2(Context context) {
        this.context = context;
    }

    public static synchronized ndeenihhtntueenrredeucddk_2 ndeenihhtntueenrredeftzqsuqy(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ndeenihhtntueenrredeucddk_2(context);
        }
        return instance;
    }
}
