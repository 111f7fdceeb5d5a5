package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.camera.Camera1Controller;
import app.camera.CameraController;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

/**
 * Stand-in for the QR scanner SDK's camera preview: opens the camera that the app's
 * {@link ApplicationInterface} prefers through the app's {@link CameraController}, runs its preview
 * and tells the app each step; its view draws what the app draws over the preview. No frames are
 * decoded: the scanner itself is a device this machine lacks.
 */
public class Preview {

    private final ApplicationInterface app;
    private final View view;
    private CameraController controller;

    public Preview(ApplicationInterface app) {
        this.app = app;
        Context context = app.getContext();
        this.view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                app.onDrawPreview(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                app.onTouchEvent(event);
                return true;
            }
        };
        view.setContentDescription("camera preview");
    }

    public View getView() {
        return view;
    }

    public CameraController getCameraController() {
        return controller;
    }

    /** Opens the preferred camera and starts its preview; a failure is told as a camera error. */
    public void onResume() {
        controller = new Camera1Controller(app.getCameraIdPref());
        try {
            controller.openCamera();
            app.onCameraActiveChanged(true, false);
            controller.startPreviewTexture(new SurfaceTexture(0));
            app.onPreviewStarted();
            app.setOverlayActive(true);
            Log.i("Preview", "camera " + controller.getCameraId() + " previewing");
        } catch (CameraControllerException e) {
            Log.w("Preview", e.getMessage());
            controller = null;
            app.onPreviewFailed();
            app.onCameraError();
        }
        view.invalidate();
    }

    /** Stops the preview and closes the camera. */
    public void onPause() {
        if (controller == null) return;
        controller.stopPreview();
        app.onPreviewStopped();
        app.setOverlayActive(false);
        app.onCameraActiveChanged(false, false);
        controller.close();
        controller = null;
        app.onCameraClosed();
        Log.i("Preview", "camera closed");
    }

    public void setTorch(boolean enabled) {
        if (controller != null) controller.setTorch(enabled);
    }

    /** True while no preview runs. */
    public boolean p() {
        return controller == null || !controller.isPreviewing();
    }
}
