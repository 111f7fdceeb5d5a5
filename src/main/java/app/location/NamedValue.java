/*
 * Simple mutable triple pairing a name and a string value with an integer code.
 */
package app.location;

public class NamedValue {
    public String name;
    public String value;
    public int code;

    public NamedValue(String name, String value, int code) {
        this.name = name;
        this.value = value;
        this.code = code;
    }
}
