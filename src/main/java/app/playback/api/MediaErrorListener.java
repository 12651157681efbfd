/*
 * Receives the failing snap's id with the error that stopped its media.
 */
package app.playback.api;

/**
 * Told when a page's media fails.
 */
public interface MediaErrorListener {
    void onMediaError(String snapId, Throwable error);
}
