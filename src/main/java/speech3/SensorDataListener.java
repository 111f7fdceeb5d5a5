/*
 * Callback set reporting a DataSource's start, stop, data bytes with a length, upload, progress
 * and errors.
 */
package speech3;

public interface SensorDataListener {
    void onStart(DataSource source);

    void onStop(DataSource source);

    void onData(DataSource source, byte[] data, int length);

    void onUpload(DataSource source);

    void onProgress(DataSource source, int progress);

    void onError(DataSource source);
}
