/*
 * Reports login state and token, and adds or removes authentication listeners.
 */
package app.swarm.api;

public interface AuthManager {
    boolean isLoggedIn();
    String getToken();

    void addAuthListener(AuthListener authListener);

    void removeAuthListener(AuthListener authListener);

}
