/*
 * A one-method callback, so a lambda or method reference can implement it.
 */
package app.playback.ui.media.view;

/**
 * Told when the viewer asks to load failed media again.
 */
public interface MediaRetryListener {
    void onRetry();
}
