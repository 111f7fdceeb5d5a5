/*
 * Declares an empty class with no fields or methods.
 */
package placeholder;

public class PlaceholderConfig {
}
