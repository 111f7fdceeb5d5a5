/*
 * Declares an empty final class with no members, so it cannot be subclassed.
 */
package app.config9;

public final class AppConstants {
}
