package safety.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

/** The safety check's speech player over Android's TextToSpeech: the latest text asked for before the engine is ready is spoken once it is. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {
    @Test
    public void pendingTextIsSpokenOnInitAndARepeatIsNot() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        SpeechPlayer player = new SpeechPlayer(RuntimeEnvironment.getApplication(), Locale.US);
        player.speak("smile");
        player.speak("blink your eyes");
        ShadowTextToSpeech tts = shadowOf(player.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        player.speak("blink your eyes");
        player.speak("open your mouth");
        assertEquals(List.of("blink your eyes", "open your mouth"), tts.getSpokenTextList());

        player.release();
        player.speak("open your mouth");
        shadowOf(player.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(List.of("open your mouth"), shadowOf(player.tts).getSpokenTextList());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
