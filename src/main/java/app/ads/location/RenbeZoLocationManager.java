/*
 * Converts an ad size from dp to pixels through DisplayUtils, using the given context's screen
 * each time.
 */
package app.ads.location;

import android.content.Context;

import com.snap.renbezo.external.SnapAdSize;

/**
 * Works out where and how large ads are drawn.
 */
public final class RenbeZoLocationManager {
    private final DisplayUtils displayUtils;

    public RenbeZoLocationManager(DisplayUtils displayUtils) {
        this.displayUtils = displayUtils;
    }

    /** The ad size's width and height in pixels on the context's screen. */
    public int[] sizeInPixels(SnapAdSize size, Context context) {
        // Index 0 holds the width in pixels and index 1 the height.
        return new int[]{displayUtils.dpToPx(size.getWidth(), context), displayUtils.dpToPx(size.getHeight(), context)};
    }
}
