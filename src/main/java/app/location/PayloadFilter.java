/*
 * Decides whether a byte payload with a timestamp is accepted.
 */
package app.location;

/**
 * Payload filter
 *
 */
public interface PayloadFilter {

    boolean accept(long timestamp, byte[] payload);
}
