package app.qrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.Bundle;

import app.keyreport.ui.StrokeOverlay;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CaptureScreenTest {

    @Test
    public void previewRunsTheOverlayAndStateSurvivesRecreation() {
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        Bundle saved = new Bundle();
        saved.putInt("cameraId", 1);
        saved.putInt("zoom_factor", 2);
        ActivityController<CaptureExtendActivity> screen =
                Robolectric.buildActivity(CaptureExtendActivity.class).setup(saved);
        CaptureExtendActivity activity = screen.get();
        assertEquals(1, activity.G2().getCameraController().getCameraId());
        assertTrue(activity.G2().getCameraController().isPreviewing());
        assertFalse(activity.G2().p());

        CameraPreviewPresenter presenter = new CameraPreviewPresenter(activity, saved);
        StrokeOverlay overlay = presenter.getController();
        presenter.onCameraActiveChanged(true, false);
        presenter.setOverlayActive(true);
        assertTrue(overlay.running && overlay.pendingShow);
        presenter.torchEnabled = true;
        presenter.onPreviewStopped();
        presenter.onCameraActiveChanged(false, false);
        assertFalse(overlay.running || overlay.pendingShow || presenter.torchEnabled);

        Bundle out = new Bundle();
        presenter.setZoomPref(4);
        presenter.saveState(out);
        assertEquals(4, new CameraPreviewPresenter(activity, out).zoomFactor);

        screen.pause();
        assertNull(activity.G2().getCameraController());
        assertTrue(activity.G2().p());
        presenter.setOverlayActive(true);
        assertFalse(overlay.pendingShow);
    }
}
