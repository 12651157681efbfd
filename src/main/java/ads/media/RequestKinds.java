/*
 * Maps an ad request to its AdRequestType; every AdRequest maps to SERVE, whatever its contents.
 */
package ads.media;

import com.snap.renbezo.internal.AdRequestType;

/**
 * The kind of an ad request.
 */
public final class RequestKinds {
    private RequestKinds() {
    }

    /** An AdRequest asks for ads to serve. */
    public static AdRequestType kindOf(AdRequest request) {
        return AdRequestType.SERVE;
    }
}
