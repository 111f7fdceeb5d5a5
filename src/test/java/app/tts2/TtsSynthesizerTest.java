package app.tts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.speechsynthesizer.config.SynthesizerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The embedded synthesizer fills its AudioBuffer in order; the buffer drains once synthesis is done. */
@RunWith(RobolectricTestRunner.class)
public class TtsSynthesizerTest {

    @Test
    public void aTextIsSynthesizedIntoTheBufferAndTakenInOrder() {
        TtsSynthesizer synthesizer = new TtsSynthesizer(RuntimeEnvironment.getApplication(), new SynthesizerConfig());
        List<Integer> heard = new ArrayList<>();
        synthesizer.setListener((response, data, end) -> heard.add(data.length));
        synthesizer.start("go", null);
        assertEquals(2, heard.size());
        assertFalse(synthesizer.isDrained());
        assertEquals(0, synthesizer.take().index);
        assertEquals(1, synthesizer.take().index);
        assertTrue(synthesizer.isDrained());

        assertEquals(0, synthesizer.submitText("ok"));
        assertEquals(0, synthesizer.flushEngine(true));
        assertFalse(synthesizer.isDrained());
        synthesizer.cancel();
        assertFalse("a cleared buffer waits for the next synthesis", synthesizer.isDrained());

        synthesizer.release();
        assertEquals(-1, synthesizer.submitText("late"));
    }
}
