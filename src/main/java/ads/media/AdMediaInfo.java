package ads.media;

import com.snap.renbezo.internal.Zm;

/**
 * What an ad's media is: its type.
 */
public final class AdMediaInfo {
    private final Zm mediaType;

    public AdMediaInfo(Zm mediaType) {
        this.mediaType = mediaType;
    }

    public Zm getMediaType() {
        return mediaType;
    }
}
