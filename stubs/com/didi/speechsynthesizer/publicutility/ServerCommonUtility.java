package com.didi.speechsynthesizer.publicutility;

/** Stand-in for the speech SDK's byte helpers used to read the TTS server's multipart answers. */
public final class ServerCommonUtility {
    private ServerCommonUtility() {
    }

    /** The first index of marker in data at or after from, or -1. */
    public static int indexOf(byte[] data, byte[] marker, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (data[i + j] != marker[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The bytes of data from from (inclusive) to to (exclusive). */
    public static byte[] copyBytesOfRange(byte[] data, int from, int to) {
        return java.util.Arrays.copyOfRange(data, from, to);
    }
}
