package checkdistance;

/**
 * The distance check that the search page holds (SugSearchActivity.mCheckDistanceModel); set on
 * the page from outside.
 */
public interface StatusListener {
}
