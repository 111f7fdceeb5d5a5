package app.swarm.api;

/**
 * Provides access to string resources.
 */
public interface StringResolver {
    /**
     * Resolves a string resource id to its localized text.
     */
    String getLocalizedString(int resId);
}
