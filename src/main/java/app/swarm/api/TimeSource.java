package app.swarm.api;

/**
 * Provides access to time measurements.
 */
public interface TimeSource {
    /**
     * Resets the point from which getElapsedMillis measures.
     */
    void resetTimer();

    long getElapsedMillis();
}
