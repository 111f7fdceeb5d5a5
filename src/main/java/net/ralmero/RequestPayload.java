/*
 * A mutable holder for a request name, extras with object values, and binaries as byte arrays;
 * both maps start empty.
 */
package net.ralmero;

import java.util.HashMap;

public class RequestPayload {
    public String name;
    public HashMap<String, Object> extras = new HashMap<>();
    public HashMap<String, byte[]> binaries = new HashMap<>();
}
