package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CameraControllerTest {

    @Test
    public void opensPreviewsAndClosesTheBackCamera() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);

        CameraController controller = new Camera1Controller(0);
        controller.openCamera();
        assertTrue(controller.isOpened());
        assertEquals(90, controller.getRotation());
        controller.setPreviewSize(640, 480);
        assertEquals(new CameraController.Size(640, 480), controller.getPreviewSize());
        controller.startPreviewTexture(new SurfaceTexture(0));
        assertTrue(controller.isPreviewing());
        assertTrue(shadowOf(controller.getCamera()).isPreviewing());

        controller.close();
        assertFalse(controller.isOpened());
        assertFalse(controller.isPreviewing());
    }

    @Test(expected = CameraControllerException.class)
    public void capabilitiesNeedAnOpenCamera() throws Exception {
        new Camera1Controller(0).getCapabilities();
    }
}
