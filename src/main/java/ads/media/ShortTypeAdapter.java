/*
 * Writes any Number, a boxed short or otherwise, by passing it straight to the JSON writer as a
 * number value.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a short as a number, or null.
 */
public final class ShortTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
