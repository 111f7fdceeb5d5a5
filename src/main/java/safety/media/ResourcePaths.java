/*
 * Turns resource file names into relative paths and numeric codes for each business type.
 * buildPath prefixes the SDK version and a per-type directory, and passes face and audio names
 * through mapFaceName or mapAudioName first. validateResource hands the raw name to the resolver
 * for its type and folds every failure into -1. The name constants are public and non-final, so
 * reassigning one changes which name mapAudioName rewrites.
 */
package safety.media;

import android.text.TextUtils;

import com.didi.safety.onesdk.BIZ_TYPE;

import audiocodes.AudioCodeResolver;
import carfacecodes.CarFaceCodeResolver;
import ocrcodes.OcrCodeResolver;
import sdk.SdkEnvironment;

import static com.didi.safety.onesdk.BIZ_TYPE.TYPE_AUDIO;
import static com.didi.safety.onesdk.BIZ_TYPE.TYPE_CAR_FACE;
import static com.didi.safety.onesdk.BIZ_TYPE.TYPE_FACE;
import static com.didi.safety.onesdk.BIZ_TYPE.TYPE_OCR;

public class ResourcePaths {
    /**
     * Begins with a slash so it joins the version directly, just like the face, OCR and car face
     * directories written inline in buildPath.
     */
    public static String AUDIO_DIR = "/jalnoVel_resource_Android/oneAudio/";
    public static String READ_ALOUD_AUDIO = "jalnovel_audio_read_aloud.mp3";
    public static String FACE_TIP_AUDIO = "jalnovel_audio_face_tip.mp3";
    public static String FACE_TIP_LONG_AUDIO = "jalnovel_audio_face_tip_long.mp3";

    /**
     * Returns null when the version is null or empty, or when bizType is none of the four handled
     * types. Example: TYPE_AUDIO with jalnovel_audio_face_tip.mp3 yields the version followed by
     * /jalnoVel_resource_Android/oneAudio/face_tip.mp3. OCR and car face names are appended
     * without mapping.
     */
    public static String buildPath(BIZ_TYPE bizType, String rawName) {
        String version =SdkEnvironment.getSdkVersion();
        if (TextUtils.isEmpty(version)) {
            return null;
        }

        if (bizType == TYPE_FACE) {
            String mappedFace = mapFaceName(rawName);
            return version + "/jalnoVel_resource_Android/oneFace/" + mappedFace;

        } else if (bizType == TYPE_AUDIO) {
            String mappedAudio = mapAudioName(rawName);
            return version + AUDIO_DIR + mappedAudio;

        } else if (bizType == TYPE_OCR) {
            return version + "/jalnoVel_resource_Android/doorgod/" + rawName;


        } else if (bizType==TYPE_CAR_FACE){
            return version + "/jalnoVel_resource_Android/carFace/" + rawName;
        }


        return null;
    }

    /**
     * Maps seven known face prompt names to their stored names; any other name, including null,
     * comes back unchanged because equals is called on the literal.
     */
    public static String mapFaceName(String rawName) {
        if ("jalnovel_face_meglive_eye_blink.mp3".equals(rawName)) {
            return "oneFace_blink.mp3";

        } else if ("jalnovel_face_meglive_failed.mp3".equals(rawName)) {
            return "oneFace_failureValidation.mp3";

        } else if ("jalnovel_face_meglive_mouth_open.mp3".equals(rawName)) {
            return "oneFace_openMouth.mp3";

        } else if ("jalnovel_face_meglive_pitch_down.mp3".equals(rawName)) {
            return "oneFace_nod.mp3";

        } else if ("jalnovel_face_meglive_success.mp3".equals(rawName)) {
            return "oneFace_successfulVerification.mp3";

        } else if ("jalnovel_face_meglive_well_done.mp3".equals(rawName)) {
            return "oneFace_good.mp3";

        } else if ("jalnovel_face_meglive_yaw.mp3".equals(rawName)) {
            return "oneFace_shakeHead.mp3";

        }
        return rawName;
    }


    /**
     * Follows the same pass-through rule as mapFaceName for the three audio names, but compares
     * against the current values of the static fields rather than fixed literals.
     */
    public static String mapAudioName(String rawName) {
        if (READ_ALOUD_AUDIO.equals(rawName)) {
            return "audio.mp3";

        } else if (FACE_TIP_AUDIO.equals(rawName)) {
            return "face_tip.mp3";

        } else if (FACE_TIP_LONG_AUDIO.equals(rawName)) {
            return "face_tip_long.mp3";

        }
        return rawName;
    }

    /**
     * TYPE_FACE and TYPE_AUDIO share AudioCodeResolver. -1 covers both a resolver throwing
     * anything and an unhandled bizType, so the two cases look the same to callers.
     */
    public static int validateResource(BIZ_TYPE bizType, String rawName) {
        if (bizType == TYPE_FACE || bizType == TYPE_AUDIO) {
            try {
                return AudioCodeResolver.resolve(rawName);
            } catch (Throwable throwable) {
                return -1;
            }
        } else if (bizType == TYPE_OCR) {
            try {
                return OcrCodeResolver.resolve(rawName);
            } catch (Throwable throwable) {
                return -1;
            }

        } else if (bizType==TYPE_CAR_FACE){
            try {
                return CarFaceCodeResolver.resolve(rawName);
            } catch (Throwable throwable) {
                return -1;
            }
        }

        return -1;
    }
}
