package com.didi.unifylogin.store;

import android.text.TextUtils;

import com.didi.unifylogin.api.ILoginStoreApi;

/**
 * Stand-in for the login SDK's session store (the SDK and its login server can't be had here).
 * Nobody signs in here, so the session stays empty: no token, not logged in, no business
 * authorized. It keeps in memory what is saved to it and what logout clears.
 */
public final class LoginStore implements ILoginStoreApi {

    private static final LoginStore INSTANCE = new LoginStore();

    private String uid;
    private String token;
    private long tokenTime;
    private int accountType;
    private int bizId;

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public synchronized int getBizId() {
        return bizId;
    }

    /** Drops the session. */
    public synchronized void clear() {
        uid = null;
        token = null;
        tokenTime = 0;
        accountType = 0;
    }

    @Override
    public synchronized boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    @Override
    public synchronized String getUid() {
        return uid;
    }

    @Override
    public synchronized int getAccountType(String bizType) {
        return accountType;
    }

    @Override
    public synchronized String getToken() {
        return token;
    }

    @Override
    public synchronized long getTokenTime() {
        return tokenTime;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public int getRole() {
        return 0;
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public boolean isLogin() {
        return isLoggedIn();
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public synchronized void saveLoginInfo(String uid, String loginToken, long tokenTime, int accountType) {
        this.uid = uid;
        this.token = loginToken;
        this.tokenTime = tokenTime;
        this.accountType = accountType;
    }

    @Override
    public synchronized void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getNick() {
        return null;
    }

    /** No business is authorized without the login server. */
    @Override
    public boolean isBizAuthorized(int bizId) {
        return false;
    }
}
