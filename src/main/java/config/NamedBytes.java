/*
 * Pairs a name with a byte array; both references are fixed once constructed.
 */
package config;

public class NamedBytes {
    public final String name;
    public final byte[] data;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
