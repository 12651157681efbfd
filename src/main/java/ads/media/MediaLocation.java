package ads.media;

import com.snap.renbezo.internal.Um;
import com.snap.renbezo.internal.Wm;

/**
 * Where one piece of an ad's media lives: what it is, the kind of source and its asset name.
 */
public final class MediaLocation {
    private final Um mediaType;
    private final Wm sourceType;
    private final String assetName;

    public MediaLocation(Um mediaType, Wm sourceType, String assetName) {
        this.mediaType = mediaType;
        this.sourceType = sourceType;
        this.assetName = assetName;
    }

    public Um mediaType() {
        return mediaType;
    }

    public Wm sourceType() {
        return sourceType;
    }

    public String assetName() {
        return assetName;
    }

    @Override
    public String toString() {
        return "MediaLocation(" + mediaType + ", " + sourceType + ", " + assetName + ")";
    }
}
