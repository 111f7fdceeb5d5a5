/*
 * Turns each event into a LoggerParam and queues it with the shared LogManager. The param is
 * filled from this logger's token, biz code, sequence id and session id, and the detail and extra
 * data are converted to JSON strings. Every log variant funnels into logEventWithExtra or
 * logJsonEvent, and both build their param with createParam. setSessionId updates this instance
 * and LogManager together. uploadLogs pushes the owner tag first, then uploads with the context
 * from AppContextHolder, which is null until that holder is initialized.
 */
package dradarix;

import com.didichuxing.dfbasesdk.logupload.LoggerParam;

import logging.LogManager;
import utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventLoggerImpl implements EventLogger {

    public String token;
    public String bizCode;
    public String sequenceId;
    public final String ownerTag;
    public String sessionId;
    public final String extraInfo;
    public String userId;

    public EventLoggerImpl(String bizCode, String token, String sessionId, String extraInfo, String ownerTag) {
        this.bizCode = bizCode;
        this.token = token;
        // A fresh random UUID for each instance, so every event from one logger shares the same
        // seqId.
        this.sequenceId = UUID.randomUUID().toString();
        this.sessionId = sessionId;
        this.extraInfo = extraInfo;
        this.ownerTag = ownerTag;
    }

    @Override
    public void flush() {
        LogManager.getInstance().flush();
    }

    @Override
    public void logEvent(String eventCode, Map<String, Object> eventDetail) {
        logEventWithExtra(eventCode, eventDetail, null);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        LogManager.getInstance().setSessionId(sessionId);
    }

    @Override
    public void logCodeEvent(String eventCode, int exceptionCode) {
        // The exception code becomes the only detail entry, under key code; for example
        // logCodeEvent with code 3 logs the detail map {code=3}.
        Map<String, Object> param = new HashMap<>();
        param.put("code", exceptionCode);
        logEvent(eventCode, param);
    }

    @Override
    public void logSimpleEvent(String eventCode) {
        // The null detail falls through to the empty-object default in logEventWithExtra.
        logEvent(eventCode, null);
    }

    @Override
    public void logEventWithExtra(String eventCode, Map<String, Object> eventDetail, Map<String, Object> extra) {
        LoggerParam loggerParam = createParam(eventCode);
        // A null map becomes the literal empty JSON object string instead of null, so the param
        // always carries detail and extra text.
        if (eventDetail != null) {
            loggerParam.eventDetail = JsonUtils.mapToJson(eventDetail);
        } else {
            loggerParam.eventDetail = "{}";
        }
        if (extra != null) {
            loggerParam.extra = JsonUtils.mapToJson(extra);
        } else {
            loggerParam.extra = "{}";
        }
        LogManager.getInstance().addLog(loggerParam);
    }

    @Override
    public void uploadLogs() {
        // Set just before each upload so the upload carries this instance's tag.
        LogManager.getInstance().setOwnerTag(ownerTag);
        LogManager.getInstance().upload(AppContextHolder.getAppContext(), sessionId, extraInfo);
    }

    @Override
    public void logJsonEvent(String eventCode, JSONObject eventDetail, JSONObject extra) {
        LoggerParam loggerParam = createParam(eventCode);
        if (eventDetail != null) {
            loggerParam.eventDetail = eventDetail.toString();
        } else {
            loggerParam.eventDetail = "{}";
        }
        if (extra != null) {
            loggerParam.extra = extra.toString();
        } else {
            loggerParam.extra = "{}";
        }
        LogManager.getInstance().addLog(loggerParam);
    }

    public final LoggerParam createParam(String eventCode) {
        LoggerParam loggerParam = new LoggerParam();
        loggerParam.token = token;
        loggerParam.bizCode = bizCode;
        loggerParam.seqId = sequenceId;
        // The channel is fixed at "1" for every event built by this class.
        loggerParam.channel = "1";
        loggerParam.eventId = eventCode;
        loggerParam.sessionId = sessionId;
        return loggerParam;
    }
}
