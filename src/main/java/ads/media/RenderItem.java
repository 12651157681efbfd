/*
 * Immutable holder for one render item's three lists of media locations; the lists are stored as
 * passed, without a copy or a null check.
 */
package ads.media;

import java.util.List;

/**
 * One item of an ad's render data: the media locations of its top snap, bottom snap and
 * additional format (null when it has none).
 */
public final class RenderItem {
    /**
     * The final fields hold references only, so a caller that keeps a list can still change its
     * contents.
     */
    public final List<MediaLocation> topSnapMediaLocations;
    public final List<MediaLocation> bottomSnapMediaLocations;
    public final List<MediaLocation> additionalFormatMediaLocations;

    public RenderItem(List<MediaLocation> topSnapMediaLocations, List<MediaLocation> bottomSnapMediaLocations, List<MediaLocation> additionalFormatMediaLocations) {
        this.topSnapMediaLocations = topSnapMediaLocations;
        this.bottomSnapMediaLocations = bottomSnapMediaLocations;
        this.additionalFormatMediaLocations = additionalFormatMediaLocations;
    }
}
