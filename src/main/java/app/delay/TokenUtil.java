package app.delay;

public class TokenUtil {
    public static String getToken() {
        initFirst();
        initSecond();
        return emptyString();
    }

    public static byte[] charsToBytes(char[] chars) {
        byte[] b = new byte[chars.length];
        int i;
        for (i = 0; i<chars.length; i++) {
            if(chars[i]=='\u0000') {
                break;
            }
            b[i] = (byte) chars[i];
        }
        byte[] cs = new byte[i];
        System.arraycopy(b, 0, cs, 0, i);
        return cs;
    }

    public static void initFirst() {
    }

    public static boolean isAlphanumeric(byte[] s) {
        for (int i = 0; i < s.length; i++) {
            byte c = s[i];
            if ((c < 48 || c > 57) && (c < 65 || c > 90) && (c < 97 || c > 122)) {
                return false;
            }
        }
        return true;
    }

    public static void initSecond() {
    }

    public static String emptyString() {
        return "";
    }
}
