/*
 * The subscription contract Completion implements; observers learn the outcome only through
 * callbacks.
 */
package ads.media;

/**
 * Work that completes or fails, with no value.
 */
public interface CompletionSource {
    void subscribe(CompletionObserver observer);
}
