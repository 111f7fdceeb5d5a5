/*
 * Supplies a camera preview component with settings and callbacks on behalf of a capture activity.
 * Camera id, zoom factor and focus distance live in fields that the constructor reads from a saved
 * Bundle and saveState writes back under the same keys, so the two must stay in step. Preview
 * start and stop clear a StrokeOverlay, while drawing and active changes are passed to it, and the
 * torch is switched off when the camera goes inactive. The other preferences are fixed answers:
 * auto focus on, no video or raw, and exposure "0".
 */
package app.qrcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import app.keyreport.ui.StrokeOverlay;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class CameraPreviewPresenter implements com.didi.sdk.foundation.qrscan.camera3.preview.ApplicationInterface {
	public static final String APP_INTERFACE_NAME = "MyApplicationInterface";
	/**
	 * The torch is turned off in onCameraActiveChanged only while this flag is true.
	 */
	public boolean torchEnabled;

	public final CaptureExtendActivity activity;
	public final StrokeOverlay controller;
	/**
	 * These defaults are kept when there is no saved state or a key is absent.
	 */
	public int cameraId = 0;
	public int zoomFactor = 0;
	public float focusDistance = 0.0F;//对焦距离

	public CameraPreviewPresenter(CaptureExtendActivity activity, Bundle savedState) {
		this.activity = activity;
		this.controller = new StrokeOverlay(activity);
		// A null Bundle means a fresh start with the field defaults; the keys match the ones
		// saveState writes.
		if (savedState != null) {
			this.cameraId = savedState.getInt("cameraId", 0);
			this.zoomFactor = savedState.getInt("zoom_factor", 0);
			this.focusDistance = savedState.getFloat("focus_distance", 0.0F);
		}
	}

	@Override
	public Context getContext() {
		return this.activity;
	}

	public void releaseController() {
		if (this.controller != null)
			this.controller.release();
	}

	public StrokeOverlay getController() {
		return this.controller;
	}

	@Override
	public void setCameraIdPref(int cameraId) {
		this.cameraId = cameraId;
	}

	@Override
	public int getCameraIdPref() {
		return this.cameraId;
	}

	@Override
	public Pair<Integer, Integer> getCameraResolutionPref() {
		return null;
	}

	@Override
	public String getExposurePref() {
		return "0";
	}

	@Override
	public boolean isVideoPref() {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public void onPreviewFailed() {
	}

	@Override
	public void onPreviewStarted() {
		// Clears the overlay so nothing drawn in an earlier session shows on the new preview.
		this.controller.clear();
	}

	@Override
	public void onCameraActiveChanged(boolean active, boolean ignored) {
		// 相机停止工作时关闭手电筒
		if ((!active) && (this.torchEnabled)) {
			this.activity.setTorchEnabled(false);
			// The flag is reset after the activity call, so a second inactive event does not
			// switch the torch again.
			this.torchEnabled = false;
		}
		// The overlay is told of every change, whether or not the torch was touched.
		this.controller.onCameraActiveChanged(active);
	}

	@Override
	public boolean isAutoFocusPref() {
		return true;
	}

	@Override
	public void setFocusDistancePref(float focusDistance) {
		this.focusDistance = focusDistance;
	}

	@Override
	public float getFocusDistancePref() {
		return this.focusDistance;
	}

	@Override
	public void setZoomPref(int zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	@Override
	public void setFlashPref(String value, boolean flag) {
	}

	@Override
	public void onPreviewStopped() {
		this.controller.clear();
	}

	@Override
	public boolean isRawPref() {
		return false;
	}

	@Override
	public String getFlashPref(boolean flag) {
		return "";
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onCameraError() {
	}

	@Override
	public void onRecordingChanged(boolean recording) {
	}

	@Override
	public void onCameraClosed() {
	}

	@Override
	public void setOverlayActive(boolean active) {
		this.controller.setActive(active);
	}

	@Override
	public void onPictureTaken() {
	}

	@Override
	public void onDrawPreview(Canvas canvas) {
		// Draws the overlay onto each canvas the preview hands in.
		this.controller.draw(canvas);
	}

	/**
	 * Must use the same keys and types the constructor reads; writing zoom_factor with putFloat,
	 * for example, would make getInt fall back to 0 on restore.
	 */
	public void saveState(Bundle outState) {
		outState.putInt("cameraId", this.cameraId);
		outState.putInt("zoom_factor", this.zoomFactor);
		outState.putFloat("focus_distance", this.focusDistance);
	}
}
