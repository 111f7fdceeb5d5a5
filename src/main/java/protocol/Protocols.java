/*
 * Declares an empty final class with no fields or methods.
 */
package protocol;

public final class Protocols {
}
