package guidance;

/** Stand-in for the navigation engine's guidance LaneGroup value (no fields read). */
public class LaneGroup {
}
