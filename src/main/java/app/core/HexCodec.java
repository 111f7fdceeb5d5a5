/*
 * Turns a hex string into bytes with a custom digit table, then reverses those bytes into a
 * String; hexToBytes pairs characters and indexOfHexDigit maps each one to 0–15.
 */
package app.core;

public class HexCodec {
    /**
     * A digit's value is its position here, so 'A' is 0 and '0' is 6, not the usual hex order.
     */
    public static char[] HEX_DIGITS = "ABCDEF0123456789".toCharArray();

    public static int indexOfHexDigit(byte c) {
        for(int i = 0; i < HEX_DIGITS.length; i++) {
            if (c == HEX_DIGITS[i]) {
                return i;
            }
        }

        // Any byte outside the table, lowercase letters included, yields 0 rather than an error.
        return 0;
    }

    public static String decodeReversed(String hex) {
        if (hex == null) return null;
        byte[] msg = hexToBytes(hex);
        byte[] payload = msg;

        byte[] current = new byte[payload.length];
        for(int i = 0; i < current.length; i++) {
            // Byte i of the result is byte length-1-i of the decoded input.
            current[i] = payload[payload.length - 1 - i];
        }

        // Bytes become characters through the platform default charset.
        return new String(current);
    }

    public static byte[] hexToBytes(String hex) {
        byte[] hexBytes = hex.getBytes();
        int stringSize = hexBytes.length;
        byte[] bytes = new byte[stringSize / 2];
        int value;
        // An odd-length string throws ArrayIndexOutOfBoundsException when hexBytes[i + 1] is read
        // for the last pair.
        for(int i = 0; i < stringSize; i += 2) {
            byte a = hexBytes[i];
            byte b = hexBytes[i + 1];
            value = indexOfHexDigit(a);
            int index = indexOfHexDigit(b);
            // The first character gives the high nibble: "6A" gives value 12 and index 0, so the
            // byte is 0xC0.
            bytes[i / 2] = (byte) ((index & 15) | ((value & 15) << 4));
        }

        return bytes;
    }
}
