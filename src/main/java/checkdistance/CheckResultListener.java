package checkdistance;

/**
 * Told whether the POI chosen in a search is within the distance allowed.
 */
public interface CheckResultListener {
    void onCheckResult(boolean allowed);
}
