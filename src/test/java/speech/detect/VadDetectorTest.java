package speech.detect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Detector commands reach the VAD engine; its events come back to the listener on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class VadDetectorTest {

    @Test
    public void speechAndSilenceAreDetectedAfterStart() {
        VadDetector detector = new VadDetector();
        List<String> events = new ArrayList<>();
        detector.setListener((event, data, extData, offset, size) -> events.add(event + ":" + data));
        byte[] loud = new byte[640];
        for (int i = 0; i < loud.length; i += 2) {
            loud[i + 1] = 0x10;
        }
        detector.onVadEvent("detect.start", "", null, 0, 0);
        detector.onVadEvent("detect.data", "", loud, 0, loud.length);
        detector.onVadEvent("detect.data", "", new byte[640], 0, 640);
        detector.onVadEvent("detect.stop", "", null, 0, 0);
        detector.onVadEvent("detect.data", "", loud, 0, loud.length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("detect.ready:", "detect.result:speech", "detect.result:silence", "detect.error:not started"), events);
    }
}
