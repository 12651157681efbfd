/*
 * A non-null character goes through String.valueOf, so 'a' becomes "a"; null passes through as a
 * null string.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a character as a one-character string, or null.
 */
public final class CharacterTypeAdapter extends TypeAdapter<Character> {
    @Override
    public void write(JsonWriter out, Character value) throws IOException {
        out.value(value == null ? null : String.valueOf(value));
    }
}
