/*
 * A single-method function interface from one value to another.
 */
package ads.media;

/**
 * Maps one value to another.
 */
public interface Mapper<T, R> {
    R apply(T value);
}
