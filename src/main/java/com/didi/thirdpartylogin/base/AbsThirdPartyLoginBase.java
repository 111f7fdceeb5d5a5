/*
 * Base for one login provider: a subclass supplies its type, provider name, login and
 * activity-result handling, and reports the outcome through notifySuccess or notifyFailure. Each
 * of these logs through ThirdPartyLoginManager and calls the stored listener at most once.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {

    public ThirdPartyLoginListener listener = null;

    public String appId;

    public int loginState;

    public String channelName;

    public AbsThirdPartyLoginBase(String appId) {
        this.appId = appId;
    }

    public abstract String getType();

    public abstract String getProviderName();


    public abstract void login(Activity activity, ThirdPartyLoginListener listener1);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Defaults to true; ThirdPartyLoginManager's lookups skip providers that return false.
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean isBlocked() {
        return false;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    /**
     * Passes the failure to the listener, then clears it, so a second notify call reaches no one;
     * with no listener only the log line runs.
     */
    public void notifyFailure(Exception e) {

        log(getType() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            listener = null;
        }
    }

    public void notifySuccess(String token, String data2) {
        log(getType() + "获取成功");
        if (listener != null) {
            listener.onSuccess(token, data2);
            listener = null;
        }
    }

    public void log(String log) {
        ThirdPartyLoginManager.log(log);
    }

}
