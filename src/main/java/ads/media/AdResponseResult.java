/*
 * Immutable holder for one ad request's outcome: the request, an optional media value of
 * unspecified type, and a NoAdReason. The constructor stores all three as given, and the getters
 * return them unchanged.
 */
package ads.media;

import com.snap.renbezo.internal.NoAdReason;
import com.snap.renbezo.internal.OptionalValue;

/**
 * The outcome of one ad request: its media when any parsed, else why not.
 */
public final class AdResponseResult {
    private final AdRequest request;
    private final OptionalValue<?> media;
    private final NoAdReason error;

    public AdResponseResult(AdRequest request, OptionalValue<?> media, NoAdReason error) {
        this.request = request;
        this.media = media;
        this.error = error;
    }

    public AdRequest getRequest() {
        return request;
    }

    public OptionalValue<?> getMedia() {
        return media;
    }

    public NoAdReason getError() {
        return error;
    }
}
