/*
 * A single shared scheme object for media whose URI holds only its URL. It builds the URI from the
 * page model with the base builder and never supplies a decrypter.
 */
package playback.uri.scheme;

import android.net.Uri;

import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;

/**
 * The scheme for media that needs no decrypting: the URI carries only the media's URL.
 */
public final class DefaultUriScheme extends UriScheme {
    public static final DefaultUriScheme INSTANCE = new DefaultUriScheme();
    public static final String SCHEME = "snap.default";

    private DefaultUriScheme() {
    }

    @Override
    public Uri buildUri(PlaybackPageModel pageModel) {
        // Nothing is added beyond what the base builder puts into the URI.
        return createUriBuilder(pageModel).build();
    }

    @Override
    public StreamTransformer createDecrypter(Uri uri) {
        // Every URI of this scheme gets null here, so no stream transform is applied.
        return null;
    }

    @Override
    public String getScheme() {
        return SCHEME;
    }
}
