package ads.media;

import com.snap.renbezo.internal.NoAdReason;
import com.snap.renbezo.internal.rb;

/**
 * The outcome of one ad request: its media when any parsed, else why not.
 */
public final class AdResponseResult {
    private final AdRequest request;
    private final rb<?> media;
    private final NoAdReason error;

    public AdResponseResult(AdRequest request, rb<?> media, NoAdReason error) {
        this.request = request;
        this.media = media;
        this.error = error;
    }

    public AdRequest getRequest() {
        return request;
    }

    public rb<?> getMedia() {
        return media;
    }

    public NoAdReason getError() {
        return error;
    }
}
