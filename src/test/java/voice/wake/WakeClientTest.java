package voice.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.speech.res.SpeechResManager;
import com.didi.speech.res.store.AssistantRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.org.talrivio.wekws.Spot;

/** The offline wake word over the speech resources: no model, then a model; start, audio, stop; the wake library. */
@RunWith(RobolectricTestRunner.class)
public class WakeClientTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void theEngineStartsOnlyWithItsModel() throws Exception {
        SpeechResManager.Companion.getInstance().init(RuntimeEnvironment.getApplication());
        WakeClient client = WakeClient.create(RuntimeEnvironment.getApplication(), new WakeCallback() {
            public void onEventStatusChange(int code, Object obj) { events.add(code + " " + obj); }
            public void onError(int code, Object msg) { events.add("error " + code + " " + msg); }
        });
        client.release();
        events.clear();
        client.initEngine();
        assertEquals(-1, client.start(null));
        assertEquals(List.of("error 5001 sdk init is fail", "error 5001 start sdk init is fail"), events);
        events.clear();

        AssistantRes res = SpeechResManager.Companion.getInstance().getAssistantRes("assistant_word", false);
        new File(res.getPath()).mkdirs();
        Files.writeString(new File(res.getPath(), res.getModelConf()).toPath(), "threshold=0.5");
        client.initEngine();
        assertEquals(0, client.start(Map.of("wakeWord", "hello")));
        assertEquals("", client.recognizeAudio(new byte[640], 640, false));
        assertEquals(0, client.pause());
        assertEquals(0, client.stop());
        assertEquals(-1, client.resume());
        assertEquals(0, client.release());
        assertEquals(List.of("3001 {\"wakeWord\":\"hello\"}"), events);

        List<String> loads = new ArrayList<>();
        assertTrue(new Spot().loadRemote(new com.didi.tools.ultron.loader.LoadCallback() {
            public void onSuccess() { loads.add("loaded"); }
            public void onFailure(Throwable e) { loads.add("failed"); }
        }));
        assertEquals(List.of("failed"), loads);
    }
}
