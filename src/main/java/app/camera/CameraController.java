/*
 * Abstract base for driving an Android hardware Camera. It fixes the camera id at construction,
 * exposes the Camera handle, and declares open, preview, zoom, flash, focus, exposure and size
 * operations for subclasses to implement. Nested value types describe sizes, focus areas, scan
 * results and camera capabilities. Three callback interfaces report focus outcomes and errors.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import java.util.List;

public abstract class CameraController {
  public static final String TAG = "CameraController";

  public final int cameraId;

  /**
   * getCamera returns null until something assigns this field, since nothing in this class sets
   * it.
   */
  public Camera camera;
  public int orientation;

  public CameraController(final int cameraId) {
    this.cameraId = cameraId;
  }

  public int getCameraId() {
    return cameraId;
  }

  public Camera getCamera() {
    return camera;
  }

  /**
   * Default answer for every subclass that does not override it.
   */
  public boolean isMirrored() {
    return false;
  }

  public abstract void openCamera() throws CameraControllerException;

  public abstract boolean isOpened();

  public abstract void startPreviewTexture(final SurfaceTexture surface) throws CameraControllerException;

  public abstract void startPreview(SurfaceHolder holder) throws CameraControllerException;

  public abstract boolean isPreviewing();

  public abstract void stopPreview();

  public abstract void setPreviewCallback(Camera.PreviewCallback callback);

  public abstract void setDisplayOrientation(int degrees);

  public abstract void close();

  public abstract int getZoom();

  public abstract int getMaxZoom();

  public abstract boolean zoomTo(float val);

  public abstract void setZoom(int progress);

  public abstract void setFlashMode(String flashMode);

  public abstract String getFlashMode();

  public abstract boolean isFlashOn();

  public abstract void resetZoom();

  public abstract Size getPreviewSize();

  public abstract int getPreviewFormat();

  public abstract void setAutoFocusCallback(FocusCallback focusCallback);

  public abstract void autoFocus(StateCallback stateCallback, boolean ignored);

  public abstract void cancelAutoFocus();

  public abstract void setTorch(boolean value);

  public abstract void setAutoExposureLock(boolean toggle);

  public abstract String getSceneMode();

  public abstract void setSceneMode(String value);

  public abstract Size getPictureSize();

  public abstract void unlockExposure();

  public abstract int getFocusAreaCount();

  public abstract String getFocusMode();

  public abstract Capabilities getCapabilities() throws CameraControllerException;

  public abstract int getRotation();

  public abstract boolean setFocusAreas(final List<Area> areas);

  public abstract void setPreviewSize(int width, int height);

  public abstract void setPictureSize(int width, int height);

  /**
   * Pairs a list of decoded code strings with a text value; both references are stored as given.
   */
  public static class ScanResult {
    public final List<String> codes;
    public final String text;

    public ScanResult(final List<String> codes, final String text) {
      this.codes = codes;
      this.text = text;
    }
  }


  /**
   * Mutable holder with no constructor logic; every field keeps its Java default (0, false or
   * null) until filled in.
   */
  public static class Capabilities {
    public float focalLength;
    public boolean smoothZoomSupported;
    public int maxZoom;
    public List<String> flashModes;
    public List<Size> thumbnailSizes;
    public List<Size> pictureSizes;
    public List<Size> videoSizes;
    public List<Integer> previewFormats;
    public int maxFocusAreas;
    public List<String> focusModes;

  }

  /**
   * Immutable width-height pair that works as a hash key, because equals and hashCode use the same
   * two fields.
   */
  public static class Size {
    public final int width;
    public final int height;

    public Size(final int width, final int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    public boolean equals(final Object obj) {
      // instanceof also rejects null, so equals(null) returns false instead of throwing.
      if (!(obj instanceof Size))
        return false;

      final Size other = (Size) obj;
      return width == other.width && height == other.height;
    }
    @Override
    public int hashCode() {
      // Example: 640x480 hashes to 31*640+480 = 20320; equal sizes always produce equal hashes.
      return 31 * width + height;
    }
  }

  /**
   * A focus area made of a rectangle plus an integer weight, both fixed at construction.
   */
  public static class Area {
    public final Rect rect;
    public final int weight;

    public Area(final Rect rect, final int weight) {
      this.rect = rect;
      this.weight = weight;
    }


  }

  /**
   * FocusCallback is registered through setAutoFocusCallback, whereas StateCallback is passed to
   * each autoFocus call; both receive a success flag.
   */
  public interface FocusCallback {
    void onAutoFocus(boolean success);
  }

  public interface StateCallback {
    void onFocusComplete(boolean success);
  }

  public interface ErrorCallback {
    void onError();
  }
}
