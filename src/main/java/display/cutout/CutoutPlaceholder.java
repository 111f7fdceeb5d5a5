/*
 * Declares an empty final class with no fields or methods.
 */
package display.cutout;

public final class CutoutPlaceholder {
}
