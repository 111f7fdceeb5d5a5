package com.xiaoju.didispeech.jni;

import java.io.File;

/**
 * Stand-in for the speech SDK's native wake-word engine, which can't run here. A model loads when
 * its config file exists; the engine hears no wake word in any audio, so process answers "".
 */
public final class WordJni {
    private static volatile boolean loaded;

    private WordJni() {
    }

    /** 0 when the model config exists and is loaded, -1 otherwise. */
    public static int initModel(String confPath) {
        loaded = new File(confPath).isFile();
        return loaded ? 0 : -1;
    }

    /** The wake word found in the audio, or "" (none, or no model loaded). */
    public static String process(byte[] data, int len, boolean isStop) {
        return "";
    }
}
