/*
 * Static registry and relay for the login library: providers are added to a shared list and looked
 * up by type, filtered by isAvailable, while log text and tracking events go to listeners the host
 * sets. All state sits in static fields, so the list stays null until the first addLogin; the
 * lookup and removal methods check for that null, and getLogins may return it. Tracking events run
 * on a new single-thread executor for each call, so listener callbacks run off the caller's
 * thread.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    public static List<AbsThirdPartyLoginBase> logins;

    public static ThirdPartyLoginTrackListener trackListener;

    public static AbsOneKeyLogin oneKeyLogin;

    public static ThirdPartyLoginLogListener logListener;

    public static void addLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        // The list is created lazily, and duplicates are not checked, so adding the same provider
        // twice lists it twice.
        if (logins == null) {
            logins = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getType());
        logins.add(login);
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }

    public static void setLogListener(ThirdPartyLoginLogListener listener) {
        // A null listener is ignored, so once a log listener is set it cannot be cleared through
        // this method.
        if (listener != null)
            logListener = listener;
    }

    /**
     * 上报错误信息
     *
     * @param errno 错误码
     * @param login 登录方式
     */
    @Deprecated
    public static void reportTrackEvent(String errno, AbsThirdPartyLoginBase login) {

        if (trackListener != null && login != null && !TextUtils.isEmpty(errno)) {
            trackListener.onError(errno, login);
        }
    }

    /**
     * 在后台线程上报埋点事件
     *
     * @param login  登录方式
     * @param event  事件名
     * @param detail 详情
     * @param params 参数
     */
    public static void reportTrack(final AbsThirdPartyLoginBase login, final String event, final String detail
            , final Map<String, Object> params) {

        if (trackListener != null && login != null && !TextUtils.isEmpty(event)) {
            // Each call builds a fresh executor, and onEventDetail runs before onEvent on that
            // thread. Both calls read trackListener again when the task runs rather than using the
            // value checked here.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    getTrackListener().onEventDetail(login, event, detail, params);
                    getTrackListener().onEvent(login, event, params);
                }
            });
        }
    }

    /**
     * 废弃
     */
    @Deprecated
    public static void trackDeprecated(final AbsThirdPartyLoginBase login, final String event) {

    }


    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin1) {
        oneKeyLogin = oneKeyLogin1;
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static AbsThirdPartyLoginBase getLogin(String type) {

        if (TextUtils.isEmpty(type) || logins == null) {
            return null;
        }

        // Returns the first provider whose type matches and which is available. An unavailable
        // match is skipped, so a later provider with the same type can still be returned.
        for (AbsThirdPartyLoginBase login : logins) {
            if (type.equals(login.getType())) {
                if (login.isAvailable()) {
                    return login;
                }
            }
        }

        return null;
    }

    /**
     * 返回logins
     */
    public static List<AbsThirdPartyLoginBase> getLogins() {
        return logins;
    }


    /**
     * 移除不可用的
     */
    public static void removeUnavailable() {

        if (logins == null || logins.size() <= 0) {
            return;
        }

        // Builds a new list and replaces the field rather than removing in place, so a caller
        // holding the old list from getLogins keeps it unchanged.
        List<AbsThirdPartyLoginBase> available = new ArrayList<>();
        for (AbsThirdPartyLoginBase login : getLogins()) {
            if (login.isAvailable()) {
                available.add(login);
            }
        }
        logins = available;
    }

    /**
     * 是否有可用的登陆方式
     */
    public static boolean hasAvailableLogin() {
        if (logins == null) {
            return false;
        }

        for (AbsThirdPartyLoginBase login : logins) {
            if (login.isAvailable()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 移除某个
     */
    public static void removeLogin(AbsThirdPartyLoginBase login) {
        if (logins == null) {
            return;
        }
        // Removes the first element equal to the argument; an unlisted argument leaves the list as
        // it was.
        logins.remove(login);
    }


    public static void log(String log) {

        // Drops null or empty text, and drops all text when no log listener is set.
        if (logListener != null && !TextUtils.isEmpty(log))
            logListener.onLog(log);
    }
}
