package map.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.business.EventTracker;
import com.didi.map.sdk.assistant.business.VoiceManager;

/**
 * The voice assistant's report manager, as a track callback holds it. It reports the assistant's state
 * (through the app's tracking) and is ready once the assistant's model is on the device.
 */
public class ReportManager {
    private static volatile ReportManager instance;
    public ReportRequest lastRequest;

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    AssistantContextHolder.init(context);
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public boolean isReady(Context context) {
        return VoiceManager.getInstance().isModelReady();
    }

    public void logMessage(ReportRequest request) {
        lastRequest = request;
        EventTracker.create("map_voiceassist_report").put("type", request.type).put("uid", request.userId)
                .put("driver_id", request.driverId).put("ready", isReady(AssistantContextHolder.getContext())).track();
    }

    /** Sends the last report again, now that the model's state changed. */
    public void refresh() {
        if (lastRequest != null) {
            logMessage(lastRequest);
        }
    }
}
