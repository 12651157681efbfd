/*
 * One conversion step, which may throw IOException.
 */
package ads.media;

import java.io.IOException;

/**
 * Converts a value of one type to another, such as a response body to an object.
 */
public interface ValueConverter<F, T> {
    T convert(F value) throws IOException;
}
