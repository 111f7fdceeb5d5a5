/*
 * Final class with no members; it holds no state and cannot be subclassed.
 */
package app.config10;

public final class EmptyMarker {
}
