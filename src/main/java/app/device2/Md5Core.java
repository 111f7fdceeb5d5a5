package app.device2;

/**
 * MD5 (RFC 1321) over a 16-byte state (A, B, C, D little-endian): one 64-byte block at a time,
 * and the padding of a message's tail.
 */
public final class Md5Core {
    public static final byte[] INITIAL_STATE = toBytes(new int[]{0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476});

    private static final int[] SHIFT = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};
    private static final int[] K = new int[64];

    static {
        for (int i = 0; i < 64; i++) {
            K[i] = (int) (long) Math.floor(Math.abs(Math.sin(i + 1)) * 4294967296.0);
        }
    }

    public static byte[] transform(byte[] state, byte[] block) {
        int[] h = toInts(state, 4);
        int[] m = toInts(block, 16);
        int a = h[0], b = h[1], c = h[2], d = h[3];
        for (int i = 0; i < 64; i++) {
            int f;
            int g;
            if (i < 16) {
                f = (b & c) | (~b & d);
                g = i;
            } else if (i < 32) {
                f = (d & b) | (~d & c);
                g = (5 * i + 1) % 16;
            } else if (i < 48) {
                f = b ^ c ^ d;
                g = (3 * i + 5) % 16;
            } else {
                f = c ^ (b | ~d);
                g = (7 * i) % 16;
            }
            int temp = d;
            d = c;
            c = b;
            b = b + Integer.rotateLeft(a + f + K[i] + m[g], SHIFT[(i / 16) * 4 + i % 4]);
            a = temp;
        }
        return toBytes(new int[]{h[0] + a, h[1] + b, h[2] + c, h[3] + d});
    }

    /** The tail, 0x80, zeros and the message's length in bits: one or two whole blocks. */
    public static byte[] pad(byte[] tail, int blockCount) {
        int length = tail.length + 9 <= 64 ? 64 : 128;
        byte[] out = new byte[length];
        System.arraycopy(tail, 0, out, 0, tail.length);
        out[tail.length] = (byte) 0x80;
        long bits = ((long) blockCount * 64 + tail.length) * 8;
        for (int i = 0; i < 8; i++) {
            out[length - 8 + i] = (byte) (bits >>> (8 * i));
        }
        return out;
    }

    private static int[] toInts(byte[] bytes, int count) {
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = (bytes[4 * i] & 0xFF) | (bytes[4 * i + 1] & 0xFF) << 8
                    | (bytes[4 * i + 2] & 0xFF) << 16 | (bytes[4 * i + 3] & 0xFF) << 24;
        }
        return out;
    }

    private static byte[] toBytes(int[] ints) {
        byte[] out = new byte[ints.length * 4];
        for (int i = 0; i < ints.length; i++) {
            for (int j = 0; j < 4; j++) {
                out[4 * i + j] = (byte) (ints[i] >>> (8 * j));
            }
        }
        return out;
    }
}
