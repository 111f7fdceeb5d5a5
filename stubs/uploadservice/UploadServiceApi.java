// Stand-in for the recorder SDK's upload interface: the host app uploads a finished recording file
// with the given form fields and reports the server's answer.
package uploadservice;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

public interface UploadServiceApi {
    void upload(String filePath, Map<String, Object> params, UploadCallbackApi callback);

    interface UploadCallbackApi {
        void onSuccess(UploadResponse response);

        void onFailed();
    }
}
