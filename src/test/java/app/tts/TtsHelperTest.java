package app.tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The TTS task queue as the app starts it (TtsHelper.initTts at start): texts over the engine stand-in, audio over the MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class TtsHelperTest {
    private final List<String> heard = new ArrayList<>();

    private PlayListener listener(String name) {
        return new PlayListener() {
            public void onStart(int id) { heard.add("start " + name); }
            public void onFinish(int id) { heard.add("finish " + name); }
            public void onCancel(int id) { heard.add("cancel " + name); }
            public void onError(int id) { heard.add("error " + name); }
        };
    }

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void textsPlayByPriorityAndQueuedOrPlayingOnesCanBeCancelled() {
        TtsHelper.addManual("turn left", listener("a"));
        int second = TtsHelper.addManual("arrived", listener("b"));
        TtsHelper.playNavi("keep right", listener("n"));
        TtsHelper.cancel(second);
        idle(5000);
        assertEquals(List.of("cancel b", "start n", "finish n", "start a", "finish a"), heard);
        heard.clear();

        int playing = TtsHelper.addManual("a rather long text", listener("c"));
        idle(300);
        TtsHelper.cancel(playing);
        idle(5000);
        assertEquals(List.of("start c", "cancel c"), heard);
    }

    @Test
    public void audioPlaysThroughTheMediaPlayerAndBadDataIsRefused() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource("/no/such.mp3"), new IOException("no file"));
        TtsHelper.addOrder(new byte[] {1, 2, 3}, listener("bytes"));
        TtsHelper.addOrder(List.of(new File("/no/such.mp3"), "never spoken"), listener("list"));
        idle(5000);
        assertEquals(List.of("start bytes", "finish bytes", "start list", "error list"), heard);

        assertEquals(-1, TtsHelper.addTask(3.5));
        assertEquals(-1, TtsHelper.addTask(List.of(3.5)));
    }
}
