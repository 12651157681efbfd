package ads.media;

import java.util.List;

/**
 * One piece of media and the places it can be loaded from.
 */
public final class MediaItem {
    private final List<MediaLocation> mediaLocations;

    public MediaItem(List<MediaLocation> mediaLocations) {
        this.mediaLocations = mediaLocations;
    }

    public List<MediaLocation> mediaLocations() {
        return mediaLocations;
    }
}
