package playback.uri.scheme;

import android.net.Uri;

import ads.media.tp;

import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\b&\u0018\0 \u000b:\u0001\bB\u0007\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0015\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\b\u001a\u00020\u00012\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a2\u0006\u0004\b\b\u0010\tJ\u0019\u0010\u000b\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0002\u001a\u00020\u0001H&\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0017\u0010\u000e\u001a\u00020\r2\u0006\u0010\u0007\u001a\u00020\u0006H\u0004\u00a2\u0006\u0004\b\u000e\u0010\u000fR\u0016\u0010\u0012\u001a\u00020\u00038&@&X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0015", d2 = {"Ld/m/a/a/a/b/g/f;",
        "Landroid/net/Uri;", "uri", "", "e", "(Landroid/net/Uri;)Ljava/lang/String;", "Ld/m/a/a/a/a/a/g;", "pageModel",
        "a", "(Ld/m/a/a/a/a/a/g;)Landroid/net/Uri;", "Ld/m/a/a/a/a/a/c;", "b", "(Landroid/net/Uri;)Ld/m/a/a/a/a/a/c;",
        "Landroid/net/Uri$Builder;", "d", "(Ld/m/a/a/a/a/a/g;)Landroid/net/Uri$Builder;", "c", "()Ljava/lang/String;",
        "SCHEME", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
public abstract class UriScheme {
    public static final Companion COMPANION = new Companion(null);
    public static final String URL_KEY = "snap.url";

    @b0(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\u0002\u001a\u00020\u00018\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"d/m/a/a/a/b/g/f$a",
            "", "URL_KEY", "Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(tp defaultConstructorMarker) {
            this();
        }
    }

    public abstract Uri buildUri(PlaybackPageModel pageModel);

    public abstract StreamTransformer createDecrypter(Uri uri);

    public abstract String getScheme();

    public final Uri.Builder createUriBuilder(PlaybackPageModel pageModel) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(getScheme());
        builder.appendQueryParameter(URL_KEY, pageModel.getUrlValue());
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
