package guidance;

/** Stand-in for the navigation engine's guidance RouteSummary value (no fields read). */
public class RouteSummary {
}
