/*
 * Single-method listener that VoiceBroadcaster hands to the TTS provider together with a sound.
 */
package voice.tts;

/**
 * 语音播报完成回调
 */
public interface DoneCallback {
    void onDone();
}
