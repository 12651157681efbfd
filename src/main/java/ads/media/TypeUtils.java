/*
 * Static helpers for reflection; getRawType reduces any Type to a Class, recursing into array
 * components and wildcard bounds.
 */
package ads.media;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Helpers over reflected types.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The class a type stands for: List for List<String>, String[] for T[] with T a String. */
    public static Class<?> getRawType(Type type) {
        Checks.checkNotNull(type, "type == null");
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A zero-length array of the component's raw class is made only to call its getClass,
            // which gives the array class.
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // The variable's bounds are ignored, so T extends Number still gives Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound counts; a ? super String wildcard has Object as its upper
            // bound and so gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    /** The type argument at the index, its upper bound for a wildcard. */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Example: for Map<String, ? extends Number>, index 1 gives Number, and index 2 fails as
        // not in range [0,2).
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
