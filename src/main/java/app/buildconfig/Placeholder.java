/*
 * Empty final class with no members; it declares only its own type.
 */
package app.buildconfig;

public final class Placeholder {
}
