package app.swarm.api;

/**
 * Provides access to session id
 */
public interface SessionIdSource {
    /**
     * Returns the current session id.
     */
    String getSessionId();
}
