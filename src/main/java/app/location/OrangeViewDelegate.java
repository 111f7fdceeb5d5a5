package app.location;

/** The navigation page's view state, as the voice assistant reads it. */
public interface OrangeViewDelegate {
    /** The traffic on the route ahead. */
    class TrafficInfo {
    }
}
