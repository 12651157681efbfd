/*
 * A single-method callback that receives one value at a time.
 */
package ads.media;

/**
 * Takes one value.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
