package playback.uri.scheme;

import android.net.Uri;

import app.playback.error.CbcDecrypter;
import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000b\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0019\u0010\t\u001a\u0004\u0018\u00010\b2\u0006\u0010\u0007\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\t\u0010\nR\u0016\u0010\u000e\u001a\u00020\u000b8\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\f\u0010\rR\u001c\u0010\u0011\u001a\u00020\u000b8\u0016@\u0016X\u0096D\u00a2\u0006\f\n\u0004\b\u000f\u0010\r\u001a\u0004\b\u000f\u0010\u0010R\u0016\u0010\u0013\u001a\u00020\u000b8\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\r\u00a8\u0006\u0016", d2 = {"Ld/m/a/a/a/b/g/a;",
        "Ld/m/a/a/a/b/g/f;", "Ld/m/a/a/a/a/a/g;", "pageModel", "Landroid/net/Uri;", "a",
        "(Ld/m/a/a/a/a/a/g;)Landroid/net/Uri;", "uri", "Ld/m/a/a/a/a/a/c;", "b", "(Landroid/net/Uri;)Ld/m/a/a/a/a/a/c;",
        "", "d", "Ljava/lang/String;", "CBC_KEY_KEY", "c", "()Ljava/lang/String;", "SCHEME", "e", "CBC_IV_KEY",
        "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
public final class CbcEncryptedUriScheme extends UriScheme {
    public static final String CBC_IV_KEY = "snap.cbc.iv";
    public static final String CBC_KEY_KEY = "snap.cbc.key";
    public static final CbcEncryptedUriScheme INSTANCE =
            new CbcEncryptedUriScheme();
    public static String SCHEME = "snap.cbc.encrypted";

    @Override
    public Uri buildUri(PlaybackPageModel pageModel) {
        Uri.Builder builder = createUriBuilder(pageModel);
        if (pageModel.getDecrypterValue() instanceof CbcDecrypter) {
            builder.appendQueryParameter(CBC_KEY_KEY,
                    ((CbcDecrypter) pageModel.getDecrypterValue()).getKey());
            builder.appendQueryParameter(CBC_IV_KEY,
                    ((CbcDecrypter) pageModel.getDecrypterValue()).getIv());
            return builder.build();
        }
        throw new IllegalArgumentException(
                "CbcEncryptedUriScheme.createUri requires a PlaybackPageModel with a CbcDecrypter");
    }

    @Override
    public StreamTransformer createDecrypter(Uri uri) {
        String queryParameter = uri.getQueryParameter(CBC_KEY_KEY);
        String queryParameter2 = uri.getQueryParameter(CBC_IV_KEY);
        if (!(queryParameter == null || queryParameter2 == null)) {
            return new CbcDecrypter(queryParameter, queryParameter2);
        }
        throw new IllegalArgumentException("Uri is missing required query parameter.");
    }

    @Override
    public String getScheme() {
        return SCHEME;
    }
}
