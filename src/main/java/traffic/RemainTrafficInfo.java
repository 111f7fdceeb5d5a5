package traffic;

/**
 * The traffic left ahead on a route (no fields are read).
 */
public class RemainTrafficInfo {
}
