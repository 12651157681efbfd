package playback.uri.scheme;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;

public abstract class UriScheme {
    public static final Companion COMPANION = new Companion(null);
    public static final String URL_KEY = "snap.url";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract Uri buildUri(PlaybackPageModel pageModel);

    public abstract StreamTransformer createDecrypter(Uri uri);

    public abstract String getScheme();

    public final Uri.Builder createUriBuilder(PlaybackPageModel pageModel) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(getScheme());
        builder.appendQueryParameter(URL_KEY, pageModel.getUrl());
        return builder;
    }

    public final String getUrl(Uri uri) {
        String queryParameter = uri.getQueryParameter(URL_KEY);
        if (queryParameter != null) {
            return queryParameter;
        }
        throw new IllegalArgumentException("Uri missing URL parameter.");
    }
}
