/*
 * A Releasable that can also report whether it has been disposed.
 */
package ads.media;

/**
 * A subscription that can be ended.
 */
public interface AdDisposable extends Releasable {

    boolean isDisposed();
}
