/*
 * JsonWriter.value(Number) writes null for null and refuses NaN and infinities.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes an int as a number, or null.
 */
public final class IntegerTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
