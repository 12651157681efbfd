/*
 * Static only; Locale.US keeps the hex digits the same in every locale.
 */
package ads.media;

import java.util.Locale;

/**
 * Codec strings of formats.
 */
public final class CodecStrings {
    private CodecStrings() {
    }

    /** For example avc1.42C01E for profile 66, constraints 0xC0, level 30. */
    public static String buildAvcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        // Each field is two uppercase hex digits; a value above 255 would print three.
        return String.format(Locale.US, "avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc);
    }
}
