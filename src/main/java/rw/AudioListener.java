package rw;

/** Hears each piece of synthesized audio as it arrives. */
public interface AudioListener {
    void onResponse(TtsResponse response, byte[] data, boolean end);
}
