/*
 * Contract that supplies a refresh token and an access token string.
 */
package app.api;

public interface TokenProvider {

    String getRefreshToken();

    String getAccessToken();

}
