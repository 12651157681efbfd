/*
 * Matches a requested class by identity against both the primitive and the boxed class, returning
 * the shared adapter for either and null for any other class.
 */
package ads.media;

/**
 * One adapter for a primitive type and its box.
 */
public final class BoxedTypeAdapterFactory<TT> implements TypeAdapterFactory {
    private final Class<TT> unboxed;
    private final Class<TT> boxed;
    private final TypeAdapter<? super TT> adapter;

    public BoxedTypeAdapterFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> adapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        // The unchecked cast holds because the requested class is one of the two TT classes.
        return requested == unboxed || requested == boxed ? (TypeAdapter<T>) adapter : null;
    }
}
