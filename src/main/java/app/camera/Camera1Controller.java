package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The {@link CameraController} over Android's android.hardware.Camera. */
@SuppressWarnings("deprecation")
public class Camera1Controller extends CameraController {

    private boolean previewing;
    private FocusCallback focusCallback;

    public Camera1Controller(int cameraId) {
        super(cameraId);
    }

    private Camera.Parameters params() {
        return camera.getParameters();
    }

    @Override
    public void openCamera() throws CameraControllerException {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new CameraControllerException("camera " + cameraId + " can't be opened", e);
        }
        if (camera == null) throw new CameraControllerException("no camera " + cameraId, null);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        orientation = info.orientation;
    }

    @Override
    public boolean isOpened() {
        return camera != null;
    }

    @Override
    public void startPreviewTexture(SurfaceTexture surface) throws CameraControllerException {
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            throw new CameraControllerException("preview texture refused", e);
        }
        camera.startPreview();
        previewing = true;
    }

    @Override
    public void startPreview(SurfaceHolder holder) throws CameraControllerException {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new CameraControllerException("preview display refused", e);
        }
        camera.startPreview();
        previewing = true;
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void stopPreview() {
        if (camera != null) camera.stopPreview();
        previewing = false;
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        camera.setPreviewCallback(callback);
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    @Override
    public void close() {
        if (camera == null) return;
        stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public int getZoom() {
        return params().getZoom();
    }

    @Override
    public int getMaxZoom() {
        return params().isZoomSupported() ? params().getMaxZoom() : 0;
    }

    /** val is a fraction of the maximum zoom, 0..1. */
    @Override
    public boolean zoomTo(float val) {
        if (!params().isZoomSupported()) return false;
        setZoom(Math.round(Math.max(0f, Math.min(1f, val)) * getMaxZoom()));
        return true;
    }

    @Override
    public void setZoom(int progress) {
        Camera.Parameters p = params();
        if (!p.isZoomSupported()) return;
        p.setZoom(Math.max(0, Math.min(progress, p.getMaxZoom())));
        camera.setParameters(p);
    }

    @Override
    public void setFlashMode(String flashMode) {
        Camera.Parameters p = params();
        List<String> modes = p.getSupportedFlashModes();
        if (modes == null || !modes.contains(flashMode)) return;
        p.setFlashMode(flashMode);
        camera.setParameters(p);
    }

    @Override
    public String getFlashMode() {
        return params().getFlashMode();
    }

    @Override
    public boolean isFlashOn() {
        return Camera.Parameters.FLASH_MODE_TORCH.equals(getFlashMode());
    }

    @Override
    public void resetZoom() {
        setZoom(0);
    }

    @Override
    public Size getPreviewSize() {
        Camera.Size size = params().getPreviewSize();
        return new Size(size.width, size.height);
    }

    @Override
    public int getPreviewFormat() {
        return params().getPreviewFormat();
    }

    @Override
    public void setAutoFocusCallback(FocusCallback focusCallback) {
        this.focusCallback = focusCallback;
    }

    @Override
    public void autoFocus(StateCallback stateCallback, boolean ignored) {
        camera.autoFocus((success, cam) -> {
            if (focusCallback != null) focusCallback.onAutoFocus(success);
            if (stateCallback != null) stateCallback.onFocusComplete(success);
        });
    }

    @Override
    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
    }

    @Override
    public void setTorch(boolean value) {
        setFlashMode(value ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
    }

    @Override
    public void setAutoExposureLock(boolean toggle) {
        Camera.Parameters p = params();
        if (!p.isAutoExposureLockSupported()) return;
        p.setAutoExposureLock(toggle);
        camera.setParameters(p);
    }

    @Override
    public String getSceneMode() {
        return params().getSceneMode();
    }

    @Override
    public void setSceneMode(String value) {
        Camera.Parameters p = params();
        p.setSceneMode(value);
        camera.setParameters(p);
    }

    @Override
    public Size getPictureSize() {
        Camera.Size size = params().getPictureSize();
        return new Size(size.width, size.height);
    }

    @Override
    public void unlockExposure() {
        setAutoExposureLock(false);
    }

    @Override
    public int getFocusAreaCount() {
        return params().getMaxNumFocusAreas();
    }

    @Override
    public String getFocusMode() {
        return params().getFocusMode();
    }

    @Override
    public Capabilities getCapabilities() throws CameraControllerException {
        if (camera == null) throw new CameraControllerException("camera not open", null);
        Camera.Parameters p = params();
        Capabilities c = new Capabilities();
        c.focalLength = p.getFocalLength();
        c.smoothZoomSupported = p.isSmoothZoomSupported();
        c.maxZoom = getMaxZoom();
        c.flashModes = p.getSupportedFlashModes();
        c.pictureSizes = sizes(p.getSupportedPictureSizes());
        c.thumbnailSizes = sizes(p.getSupportedJpegThumbnailSizes());
        c.videoSizes = sizes(p.getSupportedVideoSizes());
        c.previewFormats = p.getSupportedPreviewFormats();
        c.maxFocusAreas = p.getMaxNumFocusAreas();
        c.focusModes = p.getSupportedFocusModes();
        return c;
    }

    private static List<Size> sizes(List<Camera.Size> list) {
        List<Size> result = new ArrayList<>();
        if (list != null) for (Camera.Size s : list) result.add(new Size(s.width, s.height));
        return result;
    }

    @Override
    public int getRotation() {
        return orientation;
    }

    @Override
    public boolean setFocusAreas(List<Area> areas) {
        Camera.Parameters p = params();
        if (p.getMaxNumFocusAreas() == 0) return false;
        List<Camera.Area> cameraAreas = new ArrayList<>();
        for (Area a : areas) cameraAreas.add(new Camera.Area(a.rect, a.weight));
        p.setFocusAreas(cameraAreas);
        camera.setParameters(p);
        return true;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        Camera.Parameters p = params();
        p.setPreviewSize(width, height);
        camera.setParameters(p);
    }

    @Override
    public void setPictureSize(int width, int height) {
        Camera.Parameters p = params();
        p.setPictureSize(width, height);
        camera.setParameters(p);
    }
}
