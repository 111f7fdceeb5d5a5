/*
 * Declares a final class with no members, holding no constants.
 */
package app.config9;

public final class ChannelConstants {
}
