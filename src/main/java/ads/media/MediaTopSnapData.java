/*
 * Pairs the top media item with its thumbnail item; both are fixed at construction and returned as
 * stored.
 */
package ads.media;

/**
 * The top snap's media and its optional thumbnail.
 */
public final class MediaTopSnapData {
    private final MediaItem topMedia;
    private final MediaItem thumbnailMedia;

    public MediaTopSnapData(MediaItem topMedia, MediaItem thumbnailMedia) {
        this.topMedia = topMedia;
        this.thumbnailMedia = thumbnailMedia;
    }

    public MediaItem topMedia() {
        return topMedia;
    }

    public MediaItem thumbnailMedia() {
        return thumbnailMedia;
    }
}
