package com.didi.speechsynthesizer.data;

/** Stand-in for the maker's speech SDK's embedded synthesizer: where it hands its audio. */
public final class EmbeddedSynthesizerEngine {

    private EmbeddedSynthesizerEngine() {
    }

    /** Receives each chunk of synthesized PCM; answers 0 when taken. */
    public interface Output {
        int onAudioData(byte[] data);
    }
}
