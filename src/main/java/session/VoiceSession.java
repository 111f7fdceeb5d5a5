package session;

import com.didi.speech.asr.SpeechRecognizer;

/** One listening session of the voice assistant over the speech recogniser. */
public class VoiceSession {
    public final SpeechRecognizer recognizer = new SpeechRecognizer();

    public void start() {
        recognizer.startListening();
    }

    /** What the microphone takes in while the session listens. */
    public void hear(CharSequence input) {
        recognizer.onInput(input);
    }

    public boolean isListening() {
        return recognizer.isListening();
    }

    /** Ends the session with the recognised text. */
    public String stop() {
        return recognizer.stopListening();
    }
}
