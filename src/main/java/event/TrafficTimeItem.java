package event;

/**
 * One entry of a route's traffic times (no fields are read).
 */
public class TrafficTimeItem {
}
