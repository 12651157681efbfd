package app.playback.pages;

/**
 * Provides lifecycle methods that are common to all player types.
 */
public interface PagePlayer {
    /**
     * Prepares the page.
     */
    void prepare();

    /**
     * Pauses the page.
     */
    void pause();

    /**
     * Releases the page.
     */
    void release();

    /**
     * When true, DirectionalPageController.playCurrentPage skips preparing the page and its
     * neighbours.
     */
    boolean isPlaying();
}
