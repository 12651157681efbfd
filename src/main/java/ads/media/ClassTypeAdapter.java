/*
 * Always throws on write, naming the class; a null value throws NullPointerException from getName
 * instead.
 */
package ads.media;

/**
 * Refuses to write a Class: a class is no JSON value.
 */
@SuppressWarnings("rawtypes")
public final class ClassTypeAdapter extends TypeAdapter<Class> {
    @Override
    public void write(JsonWriter out, Class value) {
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
    }
}
