/*
 * Speaks text through a lazily created TextToSpeech engine shared through getInstance. speak drops
 * a repeat of the last text, stores the text as pending, and then either speaks it at once or
 * starts the engine. onInit then applies the static language, marks the player ready and speaks
 * the pending text. The utterance listener takes transient ducking audio focus when speech starts
 * and releases it on done, stop or error; an error also shuts the engine down, so the next speak
 * builds a new one.
 */
package safety.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.peltelin.driver.util.SystemServices;
import nav.utils.AppLog;

import compat.AudioFocusBuilderHolder;

import java.util.Locale;

public class SpeechPlayer implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    public Context context;
    /**
     * Static, so every instance shares it; only onInit reads it, so a new value takes effect when
     * an engine is next created.
     */
    public static Locale language;
    public boolean ready = false;
    public String pendingText;
    /**
     * Last text passed to speak; only release and an utterance error clear it.
     */
    public String lastSpoken = null;
    public static SpeechPlayer instance;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    /**
     * Kept as a field because the pre-O abandonAudioFocus call must receive the same listener
     * instance that requested focus.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        // focus changes are ignored
    };
    public boolean muted = false;

    public SpeechPlayer(Context context, Locale lang) {
        // Holding the application context keeps the singleton from retaining whatever context was
        // passed in.
        this.context = context.getApplicationContext();
        language = lang;
        audioManager = (AudioManager) SystemServices.getSystemService(context, "audio");
    }

    /**
     * Always overwrites the shared language, even when the instance already exists, but a running
     * engine only picks it up once it is shut down and recreated; the context given to later calls
     * is ignored.
     */
    public static synchronized SpeechPlayer getInstance(Context context, Locale language) {
        SpeechPlayer.language = language;
        if (instance == null) {
            instance = new SpeechPlayer(context, language);
        }
        return instance;
    }

    public void setPitch(float pitch) {
        if (tts != null) {
            tts.setPitch(pitch);
        }
    }

    /**
     * Does nothing before onInit succeeds. QUEUE_FLUSH cuts off any speech in progress, and muting
     * sets the volume to 0 rather than skipping, so the utterance and its focus callbacks still
     * happen.
     */
    public final void speakNow(String text) {
        if (!ready) return;

        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, muted ? 0 : 1);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "TTS_UTTERANCE_ID");
    }

    public void stop() {
        if (tts != null) tts.stop();
    }

    /**
     * A null text throws here. lastSpoken is set before the engine confirms anything, so while the
     * engine is starting only the newest pendingText survives, and the same text stays ignored
     * until release or an error clears it.
     */
    public void speak(String text) {

        AppLog.log("TTS","text is "+text+" lastspoken "+lastSpoken);
        if (text.equals(lastSpoken)){
            return;
        }
        lastSpoken=text;
        pendingText = text;

        if (!ready) {
            initTts();
        } else {
            speakNow(text);

        }
    }

    /**
     * On O and later the built request is kept in focusRequest because abandonAudioFocusRequest
     * needs that same object.
     */
    public final void requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusBuilderHolder.newBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setOnAudioFocusChangeListener(focusChange -> {
                        // focus changes are ignored
                    })
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
    }

    public final void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Skipped until requestFocus has built focusRequest on this device level.
            if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Synchronized and guarded on tts, so repeated speak calls during a slow start create only one
     * engine, with this object as its init listener. Rate 0.9 is set on every new engine, and
     * values from setSpeechRate2 or setPitch are not carried over.
     */
    public final synchronized void initTts() {
        if (tts != null) return;

        tts = new TextToSpeech(context, this);
        tts.setSpeechRate(.9f);

        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                requestFocus();

            }

            @Override
            public void onDone(String utteranceId) {
                abandonFocus();

            }
            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                abandonFocus();
            }
            @Override
            public void onError(String utteranceId) {
                // Shutting down and clearing lastSpoken lets the next speak, even of the same
                // text, rebuild the engine and try again.
                abandonFocus();
                shutdownTts();
                lastSpoken = null;
            }

        });
    }
    public void setSpeechRate2(float rate) {
        if (tts != null) {
            tts.setSpeechRate(rate);
        }
    }
    public void setMuted(boolean muted) {
        this.muted = muted;

    }
    /**
     * Clearing tts and ready is what lets initTts build a fresh engine later.
     */
    public void shutdownTts() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
            ready = false;
        }
    }

    /**
     * The singleton field is kept, so getInstance returns this same object, which starts a new
     * engine on the next speak.
     */
    public void release() {
        shutdownTts();
        lastSpoken = null;
    }

    @Override
    public void onInit(int status) {
        // The tts check skips a callback that arrives after shutdownTts. If the language is
        // missing or unsupported, ready stays false and pendingText is kept, and because tts is
        // still set, later speak calls do not start another engine.
        if (status == TextToSpeech.SUCCESS && tts != null) {
            int result = tts.setLanguage(language);
            if (result != TextToSpeech.LANG_MISSING_DATA &&
                    result != TextToSpeech.LANG_NOT_SUPPORTED) {
                ready = true;
                if (pendingText != null) {
                    speakNow(pendingText);
                    pendingText = null;
                }
            }
        }
    }

    /**
     * Changes only the running engine and leaves the static language untouched, so a recreated
     * engine goes back to it.
     */
    public void setLanguage(Locale language) {
        if (tts != null) {
            tts.setLanguage(language);
        }
    }
}
