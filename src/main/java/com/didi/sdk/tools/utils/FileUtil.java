package com.didi.sdk.tools.utils;

import com.didichuxing.foundation.io.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers. */
public final class FileUtil {

    private FileUtil() {
    }

    /** Writes streams to files. */
    public static final class Writer {

        private Writer() {
        }

        /** Writes the whole stream to the file at path, replacing it; answers whether it was written. */
        public static boolean saveStream(InputStream in, String path) {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                StreamUtils.copy(input, out);
                return true;
            } catch (IOException e) {
                file.delete();
                return false;
            }
        }
    }
}
