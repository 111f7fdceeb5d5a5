/*
 * Contract that reports login state plus phone, uid and token strings.
 */
package app.api;

public interface UserInfo {
    boolean isLogin();
    String getPhone();
    String getUid();
    String getToken();
}
