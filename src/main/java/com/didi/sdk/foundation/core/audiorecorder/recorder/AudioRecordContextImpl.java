/*
 * Supplies the recording module with its runtime context, mostly by forwarding queries to the
 * shared AudioRecordBizHolder singleton and its config manager; a few values are fixed constants.
 * Three values live in static fields and are created on first request behind a double-checked lock
 * on the class: the logger, the upload service and the timezone offset. The nested upload service
 * and logger are adapters that pass module calls back to the uploader and logger held by
 * AudioRecordBizHolder, so the holder must be ready before those calls arrive.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import recordcontext.AudioRecordContextApi;
import uploadservice.UploadServiceApi;
import com.didi.sdk.tools.utils.TimeUtils;
import app.annotation.AliasInfo;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers this class under MODULE_NAME as the implementation of AudioRecordContextApi.
 */
@AliasInfo(alias = AudioRecordContextImpl.MODULE_NAME, value = AudioRecordContextApi.class)
public class AudioRecordContextImpl implements AudioRecordContextApi {
    public static final String MODULE_NAME = "kf_hh_mixing";
    public static final int CLIENT_TYPE = 1;
    public static final int MODE_DEFAULT = 0;

    /**
     * -1 marks the offset as not yet computed; getTimezoneOffsetMinutes replaces it on first call.
     */
    public static int sTimezoneOffset = -1;

    /**
     * Shared by every instance and filled in lazily by getUploadService and getLogger.
     */
    public static UploadServiceApi sUploadServiceApi;
    public static LoggerApi sLoggerApi;

    @NonNull
    @Override
    public Context getAppContext() {
        return AudioRecordBizHolder.INSTANCE.getAppContext();
    }

    @NonNull
    @Override
    public String getBusinessId() {
        return AudioRecordBizHolder.INSTANCE.getBusinessId();
    }

    @NonNull
    @Override
    public String getCaller() {
        return "record_in_trip";
    }

    @Override
    public int getClientType() {
        return CLIENT_TYPE;
    }

    @Nullable
    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getUserId() {
        return AudioRecordBizHolder.INSTANCE.getUserId();
    }

    @NonNull
    @Override
    public String getDeviceId() {
        return AudioRecordBizHolder.INSTANCE.getDeviceId();
    }

    @Override
    public long getTimestamp() {
        // Reports the server time kept by the config manager rather than the device clock.
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getServerTime();
    }

    @Nullable
    @Override
    public LoggerApi getLogger() {
        if(sLoggerApi == null) {
            synchronized (AudioRecordContextImpl.class) {
                if(sLoggerApi == null) {
                    sLoggerApi = new InternalLogger();
                }
            }
        }
        return sLoggerApi;
    }

    @Override
    public boolean isMixingEnabled() {
        return true;
    }

    @Override
    public int getMaxRecordSeconds() {
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getMaxRecordSeconds();
    }

    @Override
    public int getChannelCount() {
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getChannelCount();
    }

    @Override
    public UploadServiceApi getUploadService() {
        if(sUploadServiceApi == null) {
            synchronized (AudioRecordContextImpl.class) {
                if(sUploadServiceApi == null) {
                    sUploadServiceApi = new InternalUploadService<>();
                }
            }
        }
        return sUploadServiceApi;
    }

    @NonNull
    @Override
    public String getFilePrefix() {
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getFilePrefix();
    }

    @Override
    public boolean isRecordEnabled() {
        return AudioRecordBizHolder.INSTANCE.isRecordEnabled();
    }

    @Override
    public String getCityId() {
        return AudioRecordBizHolder.INSTANCE.getCityId();
    }

    @Override
    public boolean isTestEnv() {
        return false;
    }

    @Override
    public int getTimezoneOffsetMinutes() {
        // Checked once outside the lock to skip locking after the first call, and again inside so
        // only one thread computes the value.
        if(sTimezoneOffset == -1) {
            synchronized (AudioRecordContextImpl.class) {
                if(sTimezoneOffset == -1) {
                    try {
                        // The parsed TimeUtils string is returned as minutes; any text
                        // Integer.parseInt rejects falls through to the Calendar path.
                        sTimezoneOffset = Integer.parseInt(TimeUtils.getTimezoneOffsetString());
                    } catch (NumberFormatException e) {
                        Calendar calendar = Calendar.getInstance();
                        // ZONE_OFFSET is in milliseconds and excludes daylight saving; for UTC+8
                        // it is 28800000, and 28800000 / 60000 gives 480.
                        sTimezoneOffset = calendar.get(java.util.Calendar.ZONE_OFFSET) / (60 * 1000);
                    }
                }
            }
        }
        return sTimezoneOffset;
    }

    @Nullable
    @Override
    public String getExtraInfoJson() {
        JSONObject extraJSONObject = new JSONObject();
        try {
            // scene_flag is 0 when the global audio entry is shown and 1 otherwise.
            extraJSONObject.put("scene_flag",
                    AudioRecordBizHolder.INSTANCE.isShowGlobalAudio() ? 0 : 1);
            AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder order =
                    AudioRecordBizHolder.INSTANCE.getCurrentOrder();
            // base_product_id is added only when an order is being served; without one the JSON
            // holds scene_flag alone.
            if (order != null) {
                extraJSONObject.put("base_product_id", order.getProductId());
            }
        } catch (Exception e) {
            // ignore
        }
        // Exceptions above are swallowed, so the caller still gets a JSON object string, which is
        // "{}" if reading scene_flag from the holder threw.
        return extraJSONObject.toString();
    }

    @Override
    public String getRecordFilePath() {
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getRecordFile().getAbsolutePath();
    }

    @NonNull
    @Override
    public String getUploadUrl() {
        return AudioRecordBizHolder.INSTANCE.getConfigManager().getAudioUploadUrl();
    }

    @Override
    public String getToken() {
        return AudioRecordBizHolder.INSTANCE.getToken();
    }

    /**
     * Adapts the holder's audio uploader to UploadServiceApi; the private constructor means only
     * getUploadService creates it.
     */
    public static class InternalUploadService<T extends UploadResponse> implements UploadServiceApi {

        private InternalUploadService() {}

        @Override
        public void upload(String filePath, Map<String, Object> params,
                           final UploadCallbackApi callback) {
            // The holder's uploader does the work, and its results arrive later through the
            // anonymous callback, which converts them for the module's callback.
            AudioRecordBizHolder.INSTANCE.getAudioUploader().upload(filePath, params,
                    new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.AudioUploadCallback() {
                @Override
                public void onSuccess(
                        @NonNull
                                AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse body) {
                    // The uploader's response type differs from the module's UploadResponse, so
                    // errno, errmsg and retry are copied across field by field.
                    UploadResponse response = new UploadResponse();
                    response.errno = body.getErrno();
                    response.errmsg = body.getErrmsg();
                    response.retry = body.getRetry();
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed() {
                    // Failure carries no details through either callback.
                    callback.onFailed();
                }
            });
        }
    }

    /**
     * Forwards module log lines to the holder's logger; the private constructor means only
     * getLogger creates it.
     */
    public static class InternalLogger implements LoggerApi {
        private InternalLogger() {}

        @Override
        public void log(String msg) {
            // Plain messages go out at debug level.
            AudioRecordBizHolder.INSTANCE.getLogger().d(msg);
        }

        @Override
        public void log(String msg, Throwable t) {
            // Messages with a throwable go out at error level.
            AudioRecordBizHolder.INSTANCE.getLogger().e(msg, t);
        }
    }
}
