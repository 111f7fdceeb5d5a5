package voice.tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Voice broadcasts through the navigation TTS provider onto the TTS task queue. */
@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcasterTest {
    @After
    public void tearDown() {
        VoiceManager.getInstance().setState(VoiceManager.STATE_STOPPED);
        Apollo.setDataProvider(null);
    }

    private static List<String> spoken() {
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            int at = item.msg.indexOf(" ~ ");
            if (item.msg.startsWith("engine play tts task") && at > 0) texts.add(item.msg.substring(at + 3));
        }
        return texts;
    }

    @Test
    public void navPromptsLoseTheirMarkAndShieldedVoiceIsDropped() {
        List<String> done = new ArrayList<>();
        VoiceBroadcaster.speak("#turn right ahead");
        VoiceBroadcaster.speakWithCallback("arrived", () -> done.add("arrived"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("turn right ahead", "arrived"), spoken());
        assertEquals(List.of("arrived"), done);

        Apollo.setDataProvider(name -> "nav_voice_shield_toggle".equals(name) ? "{\"allow\":1}" : null);
        VoiceManager.getInstance().setState(VoiceManager.STATE_LISTENING);
        VoiceBroadcaster.speak("#keep left");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("turn right ahead", "arrived"), spoken());
    }
}
