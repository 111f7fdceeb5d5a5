/*
 * String keys and names identifying the host, vendor and application.
 */
package speech.detect;

public interface SpeechKeys {
    String HOST_KEY = "host_key";
    String VENDOR = "examplecorp";
    String APP_NAME = "exampleapp";
}
