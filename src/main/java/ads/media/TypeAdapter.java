/*
 * Subclasses implement write. nullSafe wraps an adapter so that null is written as JSON null and
 * only non-null values reach the wrapped write. Each call returns a new wrapper and leaves this
 * adapter unchanged.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes values of one type as JSON.
 */
public abstract class TypeAdapter<T> {
    public abstract void write(JsonWriter out, T value) throws IOException;

    /** This adapter, with null written as JSON null before it is reached. */
    public final TypeAdapter<T> nullSafe() {
        TypeAdapter<T> adapter = this;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    adapter.write(out, value);
                }
            }
        };
    }
}
