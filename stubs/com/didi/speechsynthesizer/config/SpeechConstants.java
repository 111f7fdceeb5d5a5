package com.didi.speechsynthesizer.config;

/** Stand-in for the maker's speech SDK's constants: the offline TTS model assets. */
public final class SpeechConstants {
    public static final String TTS_SPEECH_MODLE = "tts/speech_chn_didi";
    public static final String TTS_TEXT_MODLE = "tts/text_hts_didi.dat";

    private SpeechConstants() {
    }
}
