/*
 * Callback interface that receives one string key paired with its string value.
 */
package app.device;

public interface KeyValueListener {
    void onKeyValue(String key, String value);
}
