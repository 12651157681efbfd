package ads.media;

/**
 * The factories TypeAdapters builds: for one type, for a primitive and its box, for a type and its
 * subtypes, and for a base type and one subtype.
 */
final class SingleTypeAdapterFactory<TT> implements TypeAdapterFactory {
    private final Class<TT> type;
    private final TypeAdapter<TT> adapter;

    SingleTypeAdapterFactory(Class<TT> type, TypeAdapter<TT> adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        return requested == type ? (TypeAdapter<T>) adapter : null;
    }
}

final class BoxedTypeAdapterFactory<TT> implements TypeAdapterFactory {
    private final Class<TT> unboxed;
    private final Class<TT> boxed;
    private final TypeAdapter<? super TT> adapter;

    BoxedTypeAdapterFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> adapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        return requested == unboxed || requested == boxed ? (TypeAdapter<T>) adapter : null;
    }
}

final class TypeHierarchyAdapterFactory<T1> implements TypeAdapterFactory {
    private final Class<T1> baseType;
    private final TypeAdapter<T1> adapter;

    TypeHierarchyAdapterFactory(Class<T1> baseType, TypeAdapter<T1> adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Class<T> requested) {
        return baseType.isAssignableFrom(requested) ? (TypeAdapter<T>) adapter : null;
    }
}

final class MultipleTypesAdapterFactory<TT> implements TypeAdapterFactory {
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
        return requested == base || requested == sub ? (TypeAdapter<T>) adapter : null;
    }
}
