package app.sign;

import com.didi.drivingrecorder.net.http.BaseResponse;

/**
 * Told of each server answer that RequestParams.notifyListeners hands on.
 */
public interface ResponseListener {
    void onResponse(BaseResponse response);
}
