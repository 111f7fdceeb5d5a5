// Stand-in for the recorder SDK's context interface: what the host app tells the recorder about
// the user, the trip and where recordings go. The app implements it (AudioRecordContextImpl).
package recordcontext;

import android.content.Context;

import uploadservice.UploadServiceApi;

public interface AudioRecordContextApi extends audio.AudioRecordContextApi {
    Context getAppContext();

    String getBusinessId();

    String getCaller();

    int getClientType();

    String getLanguage();

    String getUserId();

    String getDeviceId();

    long getTimestamp();

    LoggerApi getLogger();

    boolean isMixingEnabled();

    int getMaxRecordSeconds();

    int getChannelCount();

    UploadServiceApi getUploadService();

    String getFilePrefix();

    boolean isRecordEnabled();

    String getCityId();

    boolean isTestEnv();

    int getTimezoneOffsetMinutes();

    String getExtraInfoJson();

    String getRecordFilePath();

    String getUploadUrl();

    String getToken();

    interface LoggerApi {
        void log(String msg);

        void log(String msg, Throwable t);
    }
}
