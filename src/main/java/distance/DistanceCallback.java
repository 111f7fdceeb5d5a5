package distance;

/**
 * Result of a distance lookup between two points: the distance in metres, or a failure.
 */
public interface DistanceCallback {
    void onDistanceResult(int distance);

    void onFailure();
}
