package codec;

import java.nio.ByteBuffer;

/** A long as its 8 big-endian bytes, and back. */
public final class LongSerializer {

    private LongSerializer() {
    }

    public static byte[] toBytes(long value) {
        return ByteBuffer.allocate(Long.BYTES).putLong(value).array();
    }

    public static long fromBytes(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getLong();
    }
}
