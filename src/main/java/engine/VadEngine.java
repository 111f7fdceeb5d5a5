package engine;

/** Voice activity detection: commands and events go through onVadEvent, events reach one listener. */
public interface VadEngine {
    void setListener(VadListener listener);

    void clearListener(VadListener listener);

    void onVadEvent(String event, String data, byte[] extData, int offset, int timeOut);

    /** The detector under a VadEngine: takes "vad.*" commands and answers through the engine it is attached to. */
    interface Detector {
        void attach(VadEngine engine);

        void dispatch(String event, String data, byte[] extData, int offset, int length);
    }
}
