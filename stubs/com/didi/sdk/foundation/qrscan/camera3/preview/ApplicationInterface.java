package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

/**
 * Stand-in for the QR scanner SDK's preview host interface: what the camera preview asks the app
 * (its preferences) and tells it (preview, camera and drawing events).
 */
public interface ApplicationInterface {
    Context getContext();

    void setCameraIdPref(int cameraId);

    int getCameraIdPref();

    Pair<Integer, Integer> getCameraResolutionPref();

    String getExposurePref();

    boolean isVideoPref();

    void onTouchEvent(MotionEvent event);

    void onPreviewFailed();

    void onPreviewStarted();

    void onCameraActiveChanged(boolean active, boolean ignored);

    boolean isAutoFocusPref();

    void setFocusDistancePref(float focusDistance);

    float getFocusDistancePref();

    void setZoomPref(int zoomFactor);

    void setFlashPref(String value, boolean flag);

    void onPreviewStopped();

    boolean isRawPref();

    String getFlashPref(boolean flag);

    void onOrientationChanged(int orientation);

    void onCameraError();

    void onRecordingChanged(boolean recording);

    void onCameraClosed();

    void setOverlayActive(boolean active);

    void onPictureTaken();

    void onDrawPreview(Canvas canvas);
}
