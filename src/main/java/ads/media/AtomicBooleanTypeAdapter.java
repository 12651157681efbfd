/*
 * Writes a snapshot read by one get(); write has no null check, so a null value throws before
 * anything is written.
 */
package ads.media;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes an atomic boolean as its boolean.
 */
public final class AtomicBooleanTypeAdapter extends TypeAdapter<AtomicBoolean> {
    @Override
    public void write(JsonWriter out, AtomicBoolean value) throws IOException {
        out.value(value.get());
    }
}
