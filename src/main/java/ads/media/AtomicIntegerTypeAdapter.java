/*
 * Writes the number read by one get() call; a null value is not handled and throws.
 */
package ads.media;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes an atomic integer as its number.
 */
public final class AtomicIntegerTypeAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public void write(JsonWriter out, AtomicInteger value) throws IOException {
        out.value(value.get());
    }
}
