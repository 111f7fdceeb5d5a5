/*
 * Callback that receives an AuthenticationChangeEvent describing an authentication change.
 */
package app.swarm.api;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

public interface AuthListener {
    void onAuthenticationChanged(AuthenticationChangeEvent event);
}
