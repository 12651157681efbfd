/*
 * Emits each element in index order between beginArray and endArray; an empty array gives [].
 */
package ads.media;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Writes an atomic integer array as an array of numbers.
 */
public final class AtomicIntegerArrayTypeAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        // Each get(i) is a separate read, so concurrent writers can leave the output a mix of old
        // and new elements.
        for (int i = 0; i < value.length(); i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }
}
