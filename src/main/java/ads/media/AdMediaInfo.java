/*
 * An immutable wrapper of one MediaType, built by AdMedia.getMediaInfo as VIDEO or IMAGE.
 */
package ads.media;

import com.snap.renbezo.internal.MediaType;

/**
 * What an ad's media is: its type.
 */
public final class AdMediaInfo {
    private final MediaType mediaType;

    public AdMediaInfo(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
