/*
 * Gives static access to one shared DefaultTracker, created when the holder class is first used;
 * the constructor always throws.
 */
package app.tracker;

public class TrackerProvider {
  public TrackerProvider() {
    throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
  }

  public static TrackerApi getTracker() {
    return Holder.tracker;
  }

  public static class Holder {
    public static DefaultTracker tracker = new DefaultTracker();
  }
}
