/*
 * Answers any class assignable to baseType with the same adapter. With baseType Number, a request
 * for Integer gets it and one for Object gets null; the adapter then receives subtype values.
 */
package ads.media;

/**
 * One adapter for a type and all its subtypes.
 */
public final class TypeHierarchyAdapterFactory<T1> implements TypeAdapterFactory {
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
