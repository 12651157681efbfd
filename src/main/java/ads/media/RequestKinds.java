package ads.media;

import com.snap.renbezo.internal.hl;

/**
 * The kind of an ad request.
 */
public final class RequestKinds {
    private RequestKinds() {
    }

    /** An AdRequest asks for ads to serve. */
    public static hl kindOf(AdRequest request) {
        return hl.SERVE;
    }
}
