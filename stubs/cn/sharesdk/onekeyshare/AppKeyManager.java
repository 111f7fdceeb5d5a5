/*
 * Stand-in for the one-key share SDK's key manager (cn.sharesdk.onekeyshare): the app key of each
 * platform, from the app's settings (the WeChat id of config.xml).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import com.didi.onekeyshare.entity.SharePlatform;

public class AppKeyManager {
    private static final AppKeyManager MANAGER = new AppKeyManager();

    public static AppKeyManager getManager() {
        return MANAGER;
    }

    public String getKey(Context context, SharePlatform platform) {
        if (platform == SharePlatform.WXCHAT_PLATFORM || platform == SharePlatform.WXMOMENTS_PLATFORM) {
            int id = context.getResources().getIdentifier("WECHAT_ID", "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        }
        return null;
    }
}
