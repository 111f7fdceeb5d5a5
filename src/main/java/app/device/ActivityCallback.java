/*
 * Callback that receives an Activity plus a flag saying whether it was just created.
 */
package app.device;

import android.app.Activity;

/**
 * 获取顶部Activity获取到Activity后的回调
 */
public interface ActivityCallback {
    void handleActivity(Activity activity, boolean isJustCreated);
}
