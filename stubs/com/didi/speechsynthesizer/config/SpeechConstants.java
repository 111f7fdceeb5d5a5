package com.didi.speechsynthesizer.config;

/** Stand-in for the maker's speech SDK's constants: the offline TTS model assets and the TTS server's timeouts. */
public final class SpeechConstants {
    public static final String TTS_SPEECH_MODLE = "tts/speech_chn_didi";
    public static final String TTS_TEXT_MODLE = "tts/text_hts_didi.dat";
    /** Timeouts (ms) of a request to the TTS server. */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 5000;
    public static final int DEFAULT_SO_TIMEOUT = 10000;

    private SpeechConstants() {
    }
}
