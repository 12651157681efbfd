package app.playback.pages;

/**
 * Player that can be started.
 */
public interface StartablePlayer extends PagePlayer {
    /**
     * Starts the page. PagePlayer's prepare, pause and release still apply.
     */
    void start();
}
