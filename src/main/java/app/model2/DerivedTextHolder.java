/*
 * Subclass of TextHolder that adds nothing; it inherits the public text field and its accessors.
 */
package app.model2;

public class DerivedTextHolder extends TextHolder {
}
