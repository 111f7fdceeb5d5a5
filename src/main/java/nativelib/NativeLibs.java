/*
 * A final class with no members: it cannot be subclassed and holds no state.
 */
package nativelib;

public final class NativeLibs {
}
