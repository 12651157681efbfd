/*
 * Holds the two sizes fixed at construction and returns them unchanged.
 */
package app.playback.ui.layout;

/**
 * A width and height in pixels.
 */
public final class Resolution {
    private final int width;
    private final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
