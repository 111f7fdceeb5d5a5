package engine;

/** Hears voice activity events ("detect.ready", "detect.result", "detect.error", ...). */
public interface VadListener {
    void onEvent(String event, String data, byte[] extData, int offset, int size);
}
