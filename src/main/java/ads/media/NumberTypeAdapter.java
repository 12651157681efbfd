/*
 * Serializes numbers by passing each value unchanged to JsonWriter.value.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a number, or null.
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
