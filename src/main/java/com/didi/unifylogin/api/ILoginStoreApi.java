/*
 * Declares read and write access to the saved login session: user id, token and token time,
 * contact details, role, and per-business authorization. LoginActionApi reads the login and
 * business-authorization checks before it opens screens.
 */
package com.didi.unifylogin.api;

/*
 *  登录信息存储接口
 * */
public interface ILoginStoreApi {

    boolean isLoggedIn();
    String getUid();
    int getAccountType(String bizType);
    String getToken();
    long getTokenTime();
    String getPhone();
    String getName();
    String getEmail();
    String getAccountName();
    int getRole();
    String getSecret();
    boolean isLogin();
    boolean isVerified();
    void saveLoginInfo(String uid, String loginToken, long tokenTime, int accountType);
    void setToken(String token);
    String getNick();
    boolean isBizAuthorized(int bizId);
}
