/*
 * Matches a requested class by identity, so a subclass of the registered type gets null; the
 * unchecked cast holds because a match means T is TT.
 */
package ads.media;

/**
 * The adapter for exactly one type.
 */
public final class SingleTypeAdapterFactory<TT> implements TypeAdapterFactory {
    private final Class<TT> type;
    private final TypeAdapter<TT> adapter;

    public SingleTypeAdapterFactory(Class<TT> type, TypeAdapter<TT> adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        return requested == type ? (TypeAdapter<T>) adapter : null;
    }
}
