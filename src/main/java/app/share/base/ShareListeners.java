package app.share.base;

import com.didi.onekeyshare.entity.SharePlatform;

/** What a share handler tells its caller: the share to a platform finished, with a result code. */
public interface ShareListeners {

    interface ShareListener {
        void onShareFinished(SharePlatform platform);
    }

    interface ShareCallback extends ShareListener {
        void onResult(SharePlatform platform, int resultCode);
    }
}
