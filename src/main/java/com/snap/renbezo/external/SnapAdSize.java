/*
 * Pairs each ad size with its width and height in dp, read through long getters; INVALID is zero
 * by zero.
 */
package com.snap.renbezo.external;

/**
 * The ad sizes a host app can show, in dp.
 */
public enum SnapAdSize {
    BANNER(320, 50),
    MEDIUM_RECTANGLE(300, 250),
    INVALID(0, 0);

    private final long width;
    private final long height;

    SnapAdSize(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
