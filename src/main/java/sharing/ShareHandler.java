package sharing;

import com.didi.onekeyshare.entity.SharePlatform;

import app.share.base.ShareListeners;

/** What a share channel tells its caller; the same listeners as app.share.base.ShareListeners, with errors. */
public interface ShareHandler {

    interface ShareListener extends ShareListeners.ShareListener {
        void onError(SharePlatform platform);
    }

    interface ShareCallback extends ShareListener, ShareListeners.ShareCallback {
        void onError(SharePlatform platform, int code);
    }
}
