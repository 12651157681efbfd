/*
 * Writes the UUID in its toString form, the hyphenated hexadecimal text, or a null string for
 * null.
 */
package ads.media;

import java.io.IOException;
import java.util.UUID;

/**
 * Writes a UUID as its string, or null.
 */
public final class UuidTypeAdapter extends TypeAdapter<UUID> {
    @Override
    public void write(JsonWriter out, UUID value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
