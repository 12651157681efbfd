package ads.media;

import java.io.InputStream;

import okio.Okio;

/**
 * Turns streams into sources (over Okio).
 */
public final class zq0 {
    private zq0() {
    }

    /** A source reading the stream. */
    public static o5 c(InputStream inputStream) {
        return new o5(Okio.source(inputStream));
    }
}
