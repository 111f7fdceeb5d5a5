/*
 * Stand-in for the one-key share SDK's entry (cn.sharesdk.onekeyshare). It hands the share to the
 * app's ShareChannel (found through the service registry) that supports the platform; with none,
 * the listener hears an error.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.util.Log;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import app.share.ShareChannel;
import locator.ServiceLocator;
import sharing.ShareHandler;

public final class ShareApi {

    public static void show(Activity activity, OneKeyShareInfo info, ShareHandler.ShareListener listener) {
        String name = info.platform == null ? null : info.platform.ndeenihhtntueenrredeqrwwmcswa();
        for (ShareChannel channel : ServiceLocator.load(ShareChannel.class)) {
            if (channel.isSupported(name)) {
                channel.share(activity, info, listener);
                return;
            }
        }
        Log.w("ShareApi", "no share channel for " + name);
        if (listener != null) listener.onError(info.platform);
    }
}
