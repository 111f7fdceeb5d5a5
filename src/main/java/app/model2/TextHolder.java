/*
 * Holds one mutable string, reachable through the public field or through the setter and getter.
 */
package app.model2;

public class TextHolder {

	public String text;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
}
