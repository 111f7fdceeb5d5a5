/*
 * Creates assistant views through a factory that the service locator finds lazily and caches in a
 * static field; the lookup repeats on each call until one is found, and create returns null while
 * none exists.
 */
package app.assistant2;

import android.content.Context;
import android.os.Bundle;

public class AssistantProxy {
    public static final String TAG = "OrangeFactoryProxy";

    public static AssistantViewFactory factory;

    public static AssistantView create(Context context, String viewName, Bundle args) {
        loadFactory();
        return factory != null ? factory.createView(context, viewName, args) : null;
    }

    public static void loadFactory() {
        if (factory == null) {
            // the last non-null registered factory wins
            for (AssistantViewFactory factory : locator.ServiceLocator.load(AssistantViewFactory.class)) {
                if (factory == null) {
                    continue;
                }
                // The loop variable shadows the static field, so the class name is needed to
                // assign the cache.
                AssistantProxy.factory = factory;
            }
        }
    }
}
