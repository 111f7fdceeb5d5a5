package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the foundation SDK's stream helpers: copies a stream to another. */
public final class StreamUtils {
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
