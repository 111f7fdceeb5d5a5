/*
 * Final class with no members, so it carries no state or behaviour.
 */
package app.serving;

public final class EmptyHelper {
}
