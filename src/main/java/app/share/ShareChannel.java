package app.share;

import android.content.Context;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import sharing.ShareHandler;

/**
 * 平台支持
 */

public interface ShareChannel {

    /**
     * 平台是否支持分享
     *
     * @param platform 平台名称
     * @return true 平台支持分享
     * @see com.didi.onekeyshare.entity.SharePlatform
     */
    boolean isSupported(String platform);

    /**
     * 分享
     *
     * @param context  use activity as share context
     * @param shareBag share data entity
     * @param listener callback to share status
     */
    void share(Context context, OneKeyShareInfo shareBag, ShareHandler.ShareListener listener);
}
