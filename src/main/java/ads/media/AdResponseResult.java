package ads.media;

import com.snap.renbezo.internal.Mk;
import com.snap.renbezo.internal.rb;

/**
 * The outcome of one ad request: its media when any parsed, else why not.
 */
public final class AdResponseResult {
    private final AdRequest request;
    private final rb<?> media;
    private final Mk error;

    public AdResponseResult(AdRequest request, rb<?> media, Mk error) {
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

    public Mk getError() {
        return error;
    }
}
