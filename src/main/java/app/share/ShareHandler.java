package app.share;

import android.content.Context;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import app.share.base.ShareListeners;

/** Shares to one platform: whether it supports a platform, and the share itself. */
public interface ShareHandler {
    boolean isSupported(String platform);

    void share(Context context, OneKeyShareInfo info, ShareListeners.ShareListener listener);
}
