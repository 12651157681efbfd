/*
 * Hands out one shared adapter when asked for exactly the base class or the one subclass, and null
 * for any other class.
 */
package ads.media;

/**
 * One adapter for a base type and one subtype of it.
 */
public final class MultipleTypesAdapterFactory<TT> implements TypeAdapterFactory {
    private final Class<TT> base;
    private final Class<? extends TT> sub;
    private final TypeAdapter<? super TT> adapter;

    MultipleTypesAdapterFactory(Class<TT> base, Class<? extends TT> sub, TypeAdapter<? super TT> adapter) {
        this.base = base;
        this.sub = sub;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        // Classes are compared by identity, so other subclasses of base get null.
        return requested == base || requested == sub ? (TypeAdapter<T>) adapter : null;
    }
}
