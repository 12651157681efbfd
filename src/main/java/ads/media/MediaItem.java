/*
 * A mutable media record: its location list is fixed at construction, while the ad id, media info,
 * session and view source are public fields set afterwards.
 */
package ads.media;

import java.util.Collections;
import java.util.List;

/**
 * One piece of media and the places it can be loaded from; in a track request, the media an
 * engagement was with: the encoded ad id, the media info, the session and the view source.
 */
public final class MediaItem {
    private final List<MediaLocation> mediaLocations;
    public byte[] encodedAdId;
    public MediaInfo mediaInfo;
    public String sessionId;
    public Integer viewSource;

    public MediaItem() {
        // The no-argument form starts with an immutable empty location list.
        this(Collections.emptyList());
    }

    public void setEncodedAdId(byte[] encodedAdId) {
        this.encodedAdId = encodedAdId;
    }

    public MediaItem(List<MediaLocation> mediaLocations) {
        this.mediaLocations = mediaLocations;
    }

    public List<MediaLocation> mediaLocations() {
        return mediaLocations;
    }
}
