/*
 * Forwards each toggle lookup straight to the static Apollo SDK, adding no caching or fallback of
 * its own.
 */
package app.toggle;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloToggleSource implements ToggleSource {
    @Override
    public IToggle getToggle(String key) {
        return Apollo.getToggle(key);
    }

    @Override
    public IToggle getToggle(String key, boolean defaultStatus) {
        // defaultStatus is handed to Apollo unchanged.
        return Apollo.getToggle(key, defaultStatus);
    }
}
