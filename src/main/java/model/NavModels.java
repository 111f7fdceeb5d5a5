package model;

/**
 * The navigation engine's guidance values (no fields are read).
 */
public class NavModels {
    public static class PathInfo {
    }

    public static class GuideInfo {
    }

    public static class Lane {
    }

    public static class RouteBounds {
    }

    public static class NavInfo {
    }

    public static class TrafficItem {
    }
}
