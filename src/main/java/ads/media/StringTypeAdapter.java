/*
 * Passes the string, null included, unchanged to the JSON writer as a string value.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a string, or null.
 */
public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}
