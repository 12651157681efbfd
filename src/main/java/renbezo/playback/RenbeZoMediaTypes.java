/*
 * Exposes a fixed list of the two media types, VIDEO and IMAGE, that
 * PlaybackPageModelFactory.getContentType can convert.
 */
package renbezo.playback;

import com.snap.renbezo.internal.MediaType;

import ads.media.EmptyLists;

import java.util.List;

public abstract class RenbeZoMediaTypes {
    public static final List<MediaType> SUPPORTED_MEDIA_TYPES = EmptyLists.listOf(new MediaType[]{MediaType.VIDEO, MediaType.IMAGE});

    /**
     * Returns the same shared list instance on every call.
     */
    public static final List getSupportedMediaTypes() {
        return SUPPORTED_MEDIA_TYPES;
    }
}
