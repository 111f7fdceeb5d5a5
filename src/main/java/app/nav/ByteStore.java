/*
 * Contract for reading bytes by key and transforming bytes under a key.
 */
package app.nav;

public interface ByteStore {

    byte[] readBytes(String key) throws Exception;

    byte[] processBytes(String key, byte[] data) throws Exception;

}
