/*
 * A stateless singleton that returns a StringBuilder with two characters per byte.
 */
package ads.media;

/**
 * Writes binary ids as lower-case hexadecimal text.
 */
public final class IdFormatter {
    public static final IdFormatter INSTANCE = new IdFormatter();

    private IdFormatter() {
    }

    public CharSequence format(byte[] id) {
        StringBuilder text = new StringBuilder(id.length * 2);
        for (byte b : id) {
            // The high nibble comes first; masking with 15 drops the sign, so the byte -85 gives
            // "ab".
            text.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return text;
    }
}
