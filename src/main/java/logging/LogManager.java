package logging;

import android.content.Context;

import com.didichuxing.dfbasesdk.logupload.LoggerParam;
import com.didichuxing.omega.sdk.Omega;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The event log: records wait in memory until flush or upload hands them to the tracker, upload
 * with the owner, session and extra info that it is given.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private final List<LoggerParam> pending = new ArrayList<>();
    private String sessionId;
    private String ownerTag;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addLog(LoggerParam param) {
        pending.add(param);
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void setOwnerTag(String ownerTag) {
        this.ownerTag = ownerTag;
    }

    public synchronized void flush() {
        send(sessionId, null);
    }

    public synchronized void upload(Context context, String sessionId, String extraInfo) {
        send(sessionId, extraInfo);
    }

    private void send(String session, String extraInfo) {
        for (LoggerParam param : pending) {
            Map<String, Object> attrs = new LinkedHashMap<>();
            attrs.put("token", param.token);
            attrs.put("bizCode", param.bizCode);
            attrs.put("seqId", param.seqId);
            attrs.put("channel", param.channel);
            attrs.put("sessionId", param.sessionId != null ? param.sessionId : session);
            attrs.put("eventDetail", param.eventDetail);
            attrs.put("extra", param.extra);
            if (ownerTag != null) attrs.put("owner", ownerTag);
            if (extraInfo != null) attrs.put("extraInfo", extraInfo);
            Omega.trackEvent(param.eventId, attrs);
        }
        pending.clear();
    }

    public synchronized int pendingCount() {
        return pending.size();
    }
}
