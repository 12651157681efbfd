package ads.media;

/**
 * A subscription that can be ended.
 */
public interface AdDisposable {
    void dispose();

    boolean isDisposed();
}
