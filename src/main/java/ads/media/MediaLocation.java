/*
 * An immutable value holding an asset's type, source kind and name, read through accessors;
 * toString prints all three.
 */
package ads.media;

import com.snap.renbezo.internal.MediaAssetType;
import com.snap.renbezo.internal.MediaLocationType;

/**
 * Where one piece of an ad's media lives: what it is, the kind of source and its asset name.
 */
public final class MediaLocation {
    private final MediaAssetType mediaType;
    private final MediaLocationType sourceType;
    private final String assetName;

    /**
     * Stores the arguments as given, nulls included.
     */
    public MediaLocation(MediaAssetType mediaType, MediaLocationType sourceType, String assetName) {
        this.mediaType = mediaType;
        this.sourceType = sourceType;
        this.assetName = assetName;
    }

    public MediaAssetType mediaType() {
        return mediaType;
    }

    public MediaLocationType sourceType() {
        return sourceType;
    }

    public String assetName() {
        return assetName;
    }

    /**
     * No equals or hashCode is defined, so two locations compare by identity.
     */
    @Override
    public String toString() {
        return "MediaLocation(" + mediaType + ", " + sourceType + ", " + assetName + ")";
    }
}
