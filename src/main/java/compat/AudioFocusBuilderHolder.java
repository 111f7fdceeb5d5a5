package compat;

import android.media.AudioFocusRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Makes the audio-focus request builders (Android 8 and later). */
public class AudioFocusBuilderHolder {
    @RequiresApi(Build.VERSION_CODES.O)
    public static AudioFocusRequest.Builder newBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
