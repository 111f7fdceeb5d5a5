package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote-config toggles whose readers want to hear when they change: each time the SDK reports new
 * toggle states, the toggle is read again and handed to the reader's listener.
 */
public class ApolloProvider {

    /** Told the toggle as it is after the SDK reported new toggle states. */
    public interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final ApolloProvider INSTANCE = new ApolloProvider();

    public static ApolloProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The toggle called name as it is now (defaultValue when the SDK has none); a non-null listener
     * is told the toggle again at each later state change.
     */
    public IToggle getToggle(String name, boolean defaultValue, ToggleListener listener) {
        if (listener != null) {
            Apollo.addToggleStateListener(() -> listener.onToggleChanged(Apollo.getToggle(name, defaultValue)));
        }
        return Apollo.getToggle(name, defaultValue);
    }
}
