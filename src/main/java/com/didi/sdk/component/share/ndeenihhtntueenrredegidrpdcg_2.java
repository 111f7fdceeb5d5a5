package com.didi.sdk.component.share;

import android.content.Context;
import android.view.View;

/**
 * One item of the share panel, for one platform (found through the service registry): it builds
 * its view in the panel and gives it back.
 */
public interface ndeenihhtntueenrredegidrpdcg_2 {
    /** Builds the item's view in the panel. */
    void ndeenihhtntueenrredeqwulnnv(ShareView shareView);

    void ndeenihhtntueenrredebbguz(ShareView.ndeenihhtntueenrredeucddk_2 callback);

    /** The item's view, once built. */
    View ndeenihhtntueenrredeucddk();

    void ndeenihhtntueenrredegidrpdcg(int type, Context context, ShareView.ndeenihhtntueenrredeqwulnnv_2 callback);

    /** The number of the item's platform (SharePlatform.value()). */
    int getPlatform();
}
