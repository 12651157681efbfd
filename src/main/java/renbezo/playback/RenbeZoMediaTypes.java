package renbezo.playback;

import com.snap.renbezo.internal.Zm;

import ads.media.EmptyLists;

import kotlinruntime.ClassMetadata;

import java.util.List;

@ClassMetadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\"\u001c\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00010\08\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0005", d2 = {"",
        "Lcom/snap/ads/foundation/render/MediaType;", "a", "Ljava/util/List;", "RENBEZO_SUPPORTED_MEDIA_TYPE",
        "renbezo_release"}, k = 2, mv = {1, 4, 0})
public abstract class RenbeZoMediaTypes {
    public static final List<Zm> SUPPORTED_MEDIA_TYPES = EmptyLists.listOf(new Zm[]{Zm.VIDEO, Zm.IMAGE});

    public static final List getSupportedMediaTypes() {
        return SUPPORTED_MEDIA_TYPES;
    }
}
