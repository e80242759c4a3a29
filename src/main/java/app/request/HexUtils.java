package app.request;

/**
 * Hexadecimal text of a byte array.
 */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
