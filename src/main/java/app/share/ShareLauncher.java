package app.share;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.onekeyshare.ShareApi;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import sharing.ShareHandler;

public final class ShareLauncher {

    public static final String TAG = "ndeenihhtntueenrredebbguz";

    /**
     * share api
     *
     * @param context  use activity as share context
     * @param shareBag share data entity
     * @param listener callback to share status
     */
    public static void show(Context context, OneKeyShareInfo shareBag, ShareHandler.ShareListener listener) {
        // Null context or share data ends the call silently, so the listener never hears back.
        if (null == context || null == shareBag) {
            return;
        }

        // The cast throws ClassCastException if the context is not an Activity.
        ShareApi.show((Activity)context, shareBag, listener);
    }
}
