package safety.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.safety.onesdk.BIZ_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.SdkEnvironment;

/** Where the safety SDK's resources of each kind stand under its version, and their bundled ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePathsTest {

    @Test
    public void pathsStandUnderTheSdkVersionByKind() {
        SdkEnvironment.setSdkVersion("5.1.0");
        assertEquals("5.1.0/jalnoVel_resource_Android/oneFace/oneFace_blink.mp3",
                ResourcePaths.buildPath(BIZ_TYPE.TYPE_FACE, "jalnovel_face_meglive_eye_blink.mp3"));
        assertEquals("5.1.0/jalnoVel_resource_Android/oneAudio/face_tip.mp3",
                ResourcePaths.buildPath(BIZ_TYPE.TYPE_AUDIO, ResourcePaths.FACE_TIP_AUDIO));
        assertEquals("5.1.0/jalnoVel_resource_Android/carFace/front.png",
                ResourcePaths.buildPath(BIZ_TYPE.TYPE_CAR_FACE, "front.png"));
        assertNull(ResourcePaths.buildPath(BIZ_TYPE.TYPE_GLOBAL_FACE, "x.mp3"));
        assertEquals(-1, ResourcePaths.validateResource(BIZ_TYPE.TYPE_OCR, "no_such_sound.mp3"));
        SdkEnvironment.setSdkVersion(null);
        assertNull(ResourcePaths.buildPath(BIZ_TYPE.TYPE_OCR, "card.png"));
    }
}
