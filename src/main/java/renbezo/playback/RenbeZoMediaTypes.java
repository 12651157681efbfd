package renbezo.playback;

import com.snap.renbezo.internal.Zm;

import ads.media.EmptyLists;

import java.util.List;

public abstract class RenbeZoMediaTypes {
    public static final List<Zm> SUPPORTED_MEDIA_TYPES = EmptyLists.listOf(new Zm[]{Zm.VIDEO, Zm.IMAGE});

    public static final List getSupportedMediaTypes() {
        return SUPPORTED_MEDIA_TYPES;
    }
}
