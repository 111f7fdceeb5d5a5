/*
 * Declares a final class with no members, holding no state or behavior.
 */
package app.config11;

public final class EmptyHolder {}
