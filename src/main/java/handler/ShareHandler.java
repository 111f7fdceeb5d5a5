package handler;

import com.didi.onekeyshare.entity.SharePlatform;

/** The share panel's listeners: cancel, platform chosen, and the share's own (sharing.ShareHandler). */
public interface ShareHandler extends sharing.ShareHandler {

    interface CancelListener {
        void onCancel();
    }

    interface PlatformListener {
        void onPlatformSelected(SharePlatform platform);
    }
}
