package location;

/**
 * The engine's data of a route segment.
 */
public class SegmentData {
    /** A segment's information (no fields are read). */
    public static class SegmentInfo {
    }
}
