/*
 * Runs one-key login through the gateway auth SDK's PhoneNumberAuthHelper. A masked phone number
 * is fetched first, then exchanged for a login token that is handed to a ThirdPartyLoginListener.
 * getAuthHelper lazily creates and configures the SDK helper that preGetPhone, isSupport and
 * requestLoginToken share. preGetPhone caches the fetched number in phoneModel, and doLogin needs
 * that cache before it will ask for a token. A successful token sets phoneInUse, so the next
 * doLogin fetches the number again, while a successful fetch clears it. Each SDK outcome is also
 * reported through ThirdTrackUtil events that carry elapsed times.
 */
package com.didi.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.didi.thirdpartylogin.base.OneKey;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.thirdpartylogin.base.ThirdTrackUtil;
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;
import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;
import com.didi.thirdpartylogin.base.onekey.OnGetPhoneListener;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.thirdpartylogin.base.onekey.RequestOneKeyScene;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneKeyAliLoginHelper extends AbsOneKeyLogin {

    /**
     * Timeout in milliseconds passed to both SDK calls, getLoginMaskPhone and getLoginToken; 10000
     * is ten seconds.
     */
    public static final int TIMEOUT_MS = 10000;
    /**
     * Prepended to every message by log, so log("s") is written as OneKeyAliLoginHelper->s.
     */
    public static final String LOG_PREFIX = "OneKeyAliLoginHelper->";
    public static final String STATUS_KEY = "onekeystatus";
    public static final String INIT_COST_KEY = "init_cost";
    /**
     * Application context taken from the constructor argument; used to create the SDK helper and
     * to read the default login text.
     */
    public Context appContext;
    /**
     * Passed to setAuthSDKInfo only when the SDK helper is first created, so changing it
     * afterwards does not affect a helper that already exists.
     */
    public String sdkInfo;
    public SharedPreferences prefs;
    public static final String INIT_FAILURE_KEY = "EVER_INIT_FAILURE";

    /**
     * Set by setPhoneListener. preGetPhone only calls its onFinish, after either outcome of a
     * fetch, and never its onGetPhone or onError.
     */
    public OnGetPhoneListener phoneListener;
    /**
     * True after a token was obtained for the cached number and false again after a new number is
     * fetched; doLogin reads it to decide whether to fetch the number first.
     */
    public boolean phoneInUse;

    /**
     * Created lazily by getAuthHelper. It stays null while getInstance returns null, so later
     * calls try the creation again.
     */
    public PhoneNumberAuthHelper authHelper;

    public OneKeyAliLoginHelper(Context context, String sdkInfo) {
        this(context, sdkInfo, false);
    }

    /**
     * When preInit is true, the number fetch starts here with a listener that ignores every
     * result. The outcome is kept only in phoneModel and is tracked under scene
     * SCENE_ONE_KEY_INIT.
     */
    public OneKeyAliLoginHelper(Context context, String sdkInfo, boolean preInit) {
        super("");
        appContext = context.getApplicationContext();
        iconRes = R.drawable.one_key_ali_login_image_icon;
        this.sdkInfo = sdkInfo;
        this.preInit = preInit;
        if (preInit) {
            preGetPhone(new OnGetPhoneListener() {
                @Override
                public void onGetPhone(OneKeyPhoneModel phoneModel) {
                }

                @Override
                public RequestOneKeyScene getScene() {
                    return RequestOneKeyScene.SCENE_ONE_KEY_INIT;
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(String reason) {
                }
            });
        }
    }

    /**
     * The delegated constructor runs first, so a preInit fetch has already started before iconRes
     * and loginText are replaced.
     */
    public OneKeyAliLoginHelper(Context context, String sdkInfo, boolean preInit, @DrawableRes int icon,
            String loginText) {
        this(context, sdkInfo, preInit);
        this.iconRes = icon;
        this.loginText = loginText;
    }

    @Override
    public int getSceneCode() {
        return super.getSceneCode();
    }

    @Override
    public void setPhoneListener(OnGetPhoneListener listener) {
        this.phoneListener = listener;
    }

    @Override
    public String getSupplier() {
        return "oneKeyAli";
    }

    @Override
    public void clearPhoneListener() {
        this.phoneListener = null;
    }

    @Override
    public void preGetPhone(final OnGetPhoneListener listener) {
        log("preGetPhoneInfo");
        // initCost times only getAuthHelper, so it includes SDK setup on the first call and is
        // near zero once authHelper is cached; it is sent as init_cost in the tracking events.
        long initStart = System.currentTimeMillis();
        final PhoneNumberAuthHelper helper = getAuthHelper();
        long initCost = System.currentTimeMillis() - initStart;
        log("getPhoneNumberAuthHelper cost : " + initCost);
        if (helper != null && !gettingPhone) {
            gettingPhone = true;
            final long startTime = System.currentTimeMillis();
            helper.getLoginMaskPhone(TIMEOUT_MS, new OnLoginPhoneListener() {
                @Override
                public void onGetFailed(String error) {
                    long loginEndTime = System.currentTimeMillis();
                    log("preGetPhoneInfo fail:" + error);
                    long timeElapsed = loginEndTime - startTime;
                    if (listener != null) {
                        listener.onError("ali:" + error);
                    }
                    if (phoneListener != null) {
                        phoneListener.onFinish();
                    }
                    gettingPhone = false;
                    // The SDK error string is parsed as TokenRet JSON; when parsing gives null,
                    // the tracked code is unKnown.
                    TokenRet tokenRet = TokenRet.fromJson(error);

                    String code = tokenRet != null ? tokenRet.getCode() : "unKnown";
                    // Failure events carry prefetch_number_state and pre_state 1, while success
                    // events carry 0; scene values fall back to 0 when there is no listener.
                    new ThirdTrackUtil("pub_passport_prenumber_bt")
                            .addParam("prenumber_scene", listener != null ? listener.getScene().getValue() : 0)
                            .addParam("cost", timeElapsed)
                            .addParam("prefetch_number_state", 1)
                            .track(OneKeyAliLoginHelper.this);

                    new ThirdTrackUtil("pub_one_key_get_phone_result_bt")
                            .addParam("phone_result", code)
                            .track(OneKeyAliLoginHelper.this);

                    new ThirdTrackUtil("pub_one_click_login_prefetch_numberwrg_sw", "elapse")
                            .addParam("errno", code)
                            .addParam("prefetch_number", 1)
                            .addParam("cost", timeElapsed)
                            .addParam("supplier", getSupplier())
                            .addParam("pre_state", 1)
                            .addParam("scene", listener == null || listener.getScene() == null ? 0 : listener.getScene().getValue())
                            .addParam("woater", true)
                            .addParam("event", "passport_prenumber_el")
                            .addParam(INIT_COST_KEY, initCost)
                            .track(OneKeyAliLoginHelper.this);
                }

                @Override
                public void onGetLoginPhone(LoginPhoneInfo loginPhoneInfo) {
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    // Cached before the listener is called, so hasPhoneInfo, getPhone and doLogin
                    // see it. toPhoneModel gives null for null info, which leaves hasPhoneInfo
                    // false even on this success path.
                    phoneModel = toPhoneModel(loginPhoneInfo);
                    log("preGetPhoneInfo success cost " + timeElapsed);
                    if (listener != null) {
                        listener.onGetPhone(phoneModel);
                    }
                    if (phoneListener != null) {
                        phoneListener.onFinish();
                    }
                    gettingPhone = false;
                    // The fresh number has not yet been used for a token, so the next doLogin can
                    // request a token directly.
                    phoneInUse = false;

                    new ThirdTrackUtil("pub_passport_prenumber_bt")
                            .addParam("prenumber_scene", listener != null ? listener.getScene().getValue() : 0)
                            .addParam("cost", timeElapsed)
                            .addParam("prefetch_number_state", 0)
                            .track(OneKeyAliLoginHelper.this);

                    new ThirdTrackUtil("pub_one_key_get_phone_result_bt")
                            .addParam("phone_result", "success")
                            .track(OneKeyAliLoginHelper.this);

                    new ThirdTrackUtil("pub_one_click_login_prefetch_numberok_sw", "elapse")
                            .addParam("prefetch_number", 1)
                            .addParam("cost", timeElapsed)
                            .addParam("supplier", getSupplier())
                            .addParam("pre_state", 0)
                            .addParam("scene", listener == null || listener.getScene() == null ? 0 : listener.getScene().getValue())
                            .addParam("woater", true)
                            .addParam("event", "passport_prenumber_el")
                            .addParam(INIT_COST_KEY, initCost)
                            .track(OneKeyAliLoginHelper.this);
                }
            });
        } else {
            log("mPhoneNumberAuthHelper init failure");
            if (listener != null) {
                listener.onError("ali phoneNumberAuthHelper is null or isGettingPhone");
            }
        }
    }

    /**
     * Returns the shared SDK helper. On first use it creates the helper, sets sdkInfo and switches
     * off SDK reporter logging. It returns null when getInstance yields null.
     */
    public final PhoneNumberAuthHelper getAuthHelper() {
        log("getPhoneNumberAuthHelper");
        if (authHelper == null) {
            log("mPhoneNumberAuthHelper init");

            this.authHelper = PhoneNumberAuthHelper.getInstance(appContext);
            if (authHelper != null) {
                authHelper.setAuthSDKInfo(sdkInfo);
                authHelper.getReporter().setLoggerEnable(false);
                log("mPhoneNumberAuthHelper init success");
            }
        }

        return authHelper;
    }

    @Override
    public boolean hasPhoneInfo() {
        return phoneModel != null;
    }

    @Override
    public void doLogin(Activity context, final ThirdPartyLoginListener listener) {
        if (listener == null) {
            return;
        }

        if (getAuthHelper() == null || phoneModel == null) {
            log("mPhoneNumberAuthHelper init failure or mLoginPhoneInfo is null");
            return;
        }

        log("isPhoneUse : " + phoneInUse);

        // a number that already produced a token is fetched again before asking for a new token
        if (phoneInUse) {
            preGetPhone(new OnGetPhoneListener() {
                @Override
                public void onGetPhone(OneKeyPhoneModel phoneModel) {
                    requestLoginToken(listener);
                }

                @Override
                public RequestOneKeyScene getScene() {
                    return RequestOneKeyScene.SCENE_ONE_KEY_ENTER_PAGE;
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(String reason) {
                    // A failed re-fetch is reported only through onFailure; no ThirdPartyLoginResp
                    // is sent on this path.
                    listener.onFailure(new Exception("pre get phone failure:" + reason));
                }
            });
        } else {
            requestLoginToken(listener);
        }
    }

    @Override
    public void getPhone(OnGetPhoneListener listener) {
        if (phoneModel != null) {
            listener.onGetPhone(phoneModel);
            return;
        }

        preGetPhone(listener);
    }

    @Override
    public OneKey getChannel() {
        return OneKey.CHANNEL_ONE_KEY_ALI;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean isSupport() {
        if (getAuthHelper() != null) {
            final boolean isSupport = authHelper.checkEnvAvailable();
            log("onekey ali isSupport: " + isSupport);
            new ThirdTrackUtil(isSupport ? "pub_pas_one_click_login_check_sw" : "pub_pas_one_click_login_checkwrg_sw").track(OneKeyAliLoginHelper.this);
            return isSupport;
        }
        log("mPhoneNumberAuthHelper init failure");
        return false;
    }

    @Override
    public String getLoginText() {
        // A null or empty loginText falls back to the one_key_login_text string resource.
        if (TextUtils.isEmpty(loginText)) {
            return appContext.getString(R.string.one_key_login_text);
        }
        return loginText;
    }

    /**
     * Requests a login token within TIMEOUT_MS and reports the result to listener, which must not
     * be null. When the SDK helper is null, nothing is reported. Each outcome calls onSuccess or
     * onFailure first and then onResponse, with status 0 for success and 1 for failure.
     */
    public final void requestLoginToken(final ThirdPartyLoginListener listener) {
        PhoneNumberAuthHelper helper = getAuthHelper();
        if (helper != null) {
            final long startTime = System.currentTimeMillis();
            helper.getLoginToken(TIMEOUT_MS, new TokenResultListener() {
                @Override
                public void onTokenFailed(String error) {
                    log("get Token failure: " + error);
                    long timeElapsed = System.currentTimeMillis() - startTime;
                    listener.onFailure(new Exception("get token failure:" + error));
                    listener.onResponse(new ThirdPartyLoginResp().setCost(startTime).setStatus(1));
                    TokenRet tokenRet = TokenRet.fromJson(error);
                    String errno = tokenRet != null ? tokenRet.getCode() : "unKnown";

                    new ThirdTrackUtil("pub_pas_one_click_login_token_wrg_sw", "elapse")
                            .addParam("errno", errno)
                            .addParam("token_from", 1)
                            .addParam("cost", timeElapsed)
                            .addParam("supplier", getSupplier())
                            .addParam("pre_state", 1)
                            .addParam("woater", false)
                            .addParam("event", "passport_akey_token_el")
                            .track(OneKeyAliLoginHelper.this);
                }

                @Override
                public void onTokenSuccess(String token) {
                    long endTime = System.currentTimeMillis();
                    long timeElapsed = endTime - startTime;
                    log("get Token success cost " + timeElapsed);
                    log("s");
                    // The SDK passes a JSON string and the token is taken from it. A null parse or
                    // an empty token counts as failure and returns before any tracking event.
                    TokenRet tokenRet = TokenRet.fromJson(token);
                    if (tokenRet == null || TextUtils.isEmpty(tokenRet.getToken())) {
                        listener.onFailure(new Exception("tokenRet is empty"));
                        listener.onResponse(new ThirdPartyLoginResp().setCost(startTime).setStatus(1));
                        return;
                    }
                    String tokenStr = tokenRet.getToken();
                    if (tokenStr != null) {
                        // extraInfo is inherited state, passed along with the token as it stands.
                        listener.onSuccess(tokenStr, extraInfo);
                        listener.onResponse(new ThirdPartyLoginResp().setCost(startTime).setStatus(0));
                        // Marks the cached number as consumed, so the next doLogin fetches it
                        // again before another token request.
                        phoneInUse = true;
                        new ThirdTrackUtil("pub_pas_one_click_login_token_ok_sw", "elapse")
                                .addParam("token_from", 1)
                                .addParam("cost", timeElapsed)
                                .addParam("supplier", getSupplier())
                                .addParam("pre_state", 0)
                                .addParam("woater", false)
                                .addParam("event", "passport_akey_token_el")
                                .track(OneKeyAliLoginHelper.this);
                    } else {
                        listener.onFailure(new Exception("token is empty"));
                        listener.onResponse(new ThirdPartyLoginResp().setCost(startTime).setStatus(1));
                        new ThirdTrackUtil("pub_pas_one_click_login_token_wrg_sw", "elapse")
                                .addParam("errno", "empty")
                                .addParam("token_from", 1)
                                .addParam("cost", timeElapsed)
                                .addParam("supplier", getSupplier())
                                .addParam("pre_state", 1)
                                .addParam("woater", false)
                                .addParam("event", "passport_akey_token_el")
                                .track(OneKeyAliLoginHelper.this);
                    }
                }
            });
        }
    }

    @Override
    public void log(String content) {
        super.log(LOG_PREFIX + content);
    }

    public final OneKeyPhoneModel toPhoneModel(LoginPhoneInfo info) {
        // The vendor is passed twice: once mapped through OneKeyPhoneModel.getVendorCode and once
        // as the raw value.
        if (info != null) {
            return new OneKeyPhoneModel(info.getPhoneNumber(),
                    OneKeyPhoneModel.getVendorCode(info.getVendor()),
                    info.getProtocolName(),
                    info.getProtocolUrl(),
                    info.getVendor());
        }
        return null;
    }

}
