/*
 * Abstract base for factories that make a ValueConverter from a type, its annotations and a
 * client, with two static helpers that delegate type inspection to TypeUtils.
 */
package ads.media;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract ValueConverter<?, ?> createConverter(Type type, Annotation[] annotations, HttpInterfaceFactory client);

    public static Class<?> getRawType(Type type) {
        return TypeUtils.getRawType(type);
    }

    public static Type getParameterUpperBound(int index, ParameterizedType parameterizedType) {
        return TypeUtils.getParameterUpperBound(index, parameterizedType);
    }
}
