package com.didi.speech.asr;

/**
 * Stand-in for the speech-recognition SDK behind the voice assistant. There is no recognition model
 * here: what the driver types into the assistant's listening dialog while it listens is what it hears.
 */
public class SpeechRecognizer {
    private final StringBuilder heard = new StringBuilder();
    private boolean listening;

    public synchronized void startListening() {
        heard.setLength(0);
        listening = true;
    }

    /** The microphone's input so far; passed over while not listening. */
    public synchronized void onInput(CharSequence text) {
        if (listening) {
            heard.setLength(0);
            heard.append(text);
        }
    }

    /** Stops listening and gives the recognised text ("" when nothing was heard). */
    public synchronized String stopListening() {
        listening = false;
        return heard.toString().trim();
    }

    public synchronized boolean isListening() {
        return listening;
    }
}
