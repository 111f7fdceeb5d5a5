package app.swarm.api;

/**
 * Provides access to information related to the business logic.
 */
public interface BusinessInfo {
    /**
     * Returns the id of the current business.
     */
    String getBusinessId();
}
