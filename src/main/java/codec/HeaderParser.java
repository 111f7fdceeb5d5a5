package codec;

/**
 * A frame's header: its type code (one byte), then the length of its body (two bytes, big-endian).
 */
public final class HeaderParser {
    public static final int HEADER_LENGTH = 3;

    private HeaderParser() {
    }

    /** The frame's type code; a frame shorter than its header or its body's length is refused. */
    public static int parseType(byte[] frame) {
        if (frame.length < HEADER_LENGTH || frame.length < HEADER_LENGTH + parseLength(frame)) {
            throw new IllegalArgumentException("short frame: " + frame.length + " bytes");
        }
        return frame[0] & 0xff;
    }

    public static int parseLength(byte[] frame) {
        return ((frame[1] & 0xff) << 8) | (frame[2] & 0xff);
    }
}
