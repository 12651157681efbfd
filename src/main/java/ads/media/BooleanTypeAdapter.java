/*
 * Passes the boxed value through with no null check of its own.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a boolean, or null.
 */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
