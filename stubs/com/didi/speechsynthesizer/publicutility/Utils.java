package com.didi.speechsynthesizer.publicutility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the maker's speech SDK's helpers. */
public final class Utils {

    private Utils() {
    }

    /** The asset file's content as a string, or null when the app has no such asset. */
    public static String AssetsFileToString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            SpeechLogger.logI("no asset " + name);
            return null;
        }
    }
}
