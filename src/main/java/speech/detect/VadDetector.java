/*
 * Bridges a voice-activity engine and one listener through the single entry onVadEvent. Caller
 * commands named detect.* are turned into vad.* commands for the engine. Engine events are turned
 * into detect.* events and posted to the listener on the main thread. A feature switch picks the
 * engine once at construction, and detect.start attaches this detector to the engine before
 * dispatching the start.
 */
package speech.detect;

import android.os.Handler;
import android.os.Looper;

import com.xiaoju.speechdetect.framework.upload.StackTraces;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.xiaoju.speechdetect.vad.GmmVad;

import dnn.DnnVad;
import engine.VadEngine;
import engine.VadListener;
import util.FeatureSwitch;
import util.Tracker;

public class VadDetector implements VadEngine {
    /**
     * Either DnnVad or GmmVad, fixed for the object's lifetime.
     */
    public VadEngine.Detector vadEngine;
    /**
     * Single listener slot; a new setListener replaces any earlier one.
     */
    public VadListener detector;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Events seen since the last log; updated without locking on the onVadEvent path.
     */
    public int sendCounter = 0;

    /**
     * The switch is read only here, so toggling it later affects only detectors created
     * afterwards.
     */
    public VadDetector() {
        if (FeatureSwitch.isEnabled("Android_vad_new_dnn_tag")) {
            vadEngine = new DnnVad();
        } else {
            vadEngine = new GmmVad();
        }
    }

    @Override
    public void setListener(VadListener verifyListener) {
        detector = verifyListener;
    }

    @Override
    public void clearListener(VadListener verifyListener) {
        // Empties the slot whatever listener is passed, even one that was never registered.
        detector = null;
    }

    @Override
    public void onVadEvent(String event, String data, byte[] extData, int offset, int timeOut) {
        try {
            handleEvent(event, data, extData, offset, timeOut);
            // only every 3001st event is logged and tracked
            if (sendCounter > 3000) {
                sendCounter = 0;
                SpeechLogger.logI("send type=" + event);
                Tracker.getInstance().track(0L, "send vad", event, event);
            } else {
                sendCounter++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tracker.getInstance().trackError(0L, "vad task send error", StackTraces.toStackTrace(e), event);
        }
    }

    public final void notifyListener(final String event, final String data, final byte[] extData, final int offset, final int size) {
        // Only the null check is guarded; the listener is read again when the runnable runs and
        // the event is dropped if it is null by then.
        synchronized (this) {
            if (detector != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        VadListener listener = VadDetector.getListener(VadDetector.this);
                        if (listener != null) {
                            // The offset and size arguments are not forwarded; the listener always
                            // receives 0 and 0.
                            listener.onEvent(event, data, extData, 0, 0);
                        }
                    }
                });
            }
        }
    }


    /**
     * Static accessor the posted runnable uses to read the current listener at run time.
     */
    public static VadListener getListener(VadDetector vadDetector) {
        return vadDetector.detector;
    }

    public final void handleEvent(String event, String data, byte[] extData, int offset, int timeOut) throws Exception {
        // One switch serves both directions: engine events go to the listener and caller commands
        // go to the engine. Unknown names reach the default case and are ignored.
        switch (event) {
            case "vad.started":
                notifyListener("detect.ready", "", null, 0, 0);
                break;
            case "vad.error":
                notifyListener("detect.error", data, null, 0, 0);
                break;
            case "detect.asr":
                notifyListener("detect.asr", data, null, 0, 0);
                break;
            case "detect.result":
                notifyListener("detect.result", data, null, 0, 0);
                break;

            case "detect.start":
                // Attach comes before dispatch so that the engine is bound to this detector when
                // it starts.
                vadEngine.attach(this);
                vadEngine.dispatch("vad.start", data, null, 0, 0);
                break;
            case "detect.stop":
                vadEngine.dispatch("vad.stop", data, null, 0, 0);
                break;
            case "detect.exit":
                vadEngine.dispatch("vad.exit", data, null, 0, 0);
                break;
            case "detect.data":
                // Only data forwards the audio bytes, offset and timeout; the other commands pass
                // null and zeros.
                vadEngine.dispatch("vad.send", data, extData, offset, timeOut);
                break;
            default:
                break;
        }
    }
}
