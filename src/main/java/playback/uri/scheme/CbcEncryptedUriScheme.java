package playback.uri.scheme;

import android.net.Uri;

import app.playback.error.CbcDecrypter;
import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;

public final class CbcEncryptedUriScheme extends UriScheme {
    public static final String CBC_IV_KEY = "snap.cbc.iv";
    public static final String CBC_KEY_KEY = "snap.cbc.key";
    public static final CbcEncryptedUriScheme INSTANCE =
            new CbcEncryptedUriScheme();
    public static String SCHEME = "snap.cbc.encrypted";

    @Override
    public Uri buildUri(PlaybackPageModel pageModel) {
        Uri.Builder builder = createUriBuilder(pageModel);
        if (pageModel.getDecrypter() instanceof CbcDecrypter) {
            builder.appendQueryParameter(CBC_KEY_KEY,
                    ((CbcDecrypter) pageModel.getDecrypter()).getKey());
            builder.appendQueryParameter(CBC_IV_KEY,
                    ((CbcDecrypter) pageModel.getDecrypter()).getIv());
            return builder.build();
        }
        throw new IllegalArgumentException(
                "CbcEncryptedUriScheme.createUri requires a PlaybackPageModel with a CbcDecrypter");
    }

    @Override
    public StreamTransformer createDecrypter(Uri uri) {
        String key = uri.getQueryParameter(CBC_KEY_KEY);
        String iv = uri.getQueryParameter(CBC_IV_KEY);
        if (!(key == null || iv == null)) {
            return new CbcDecrypter(key, iv);
        }
        throw new IllegalArgumentException("Uri is missing required query parameter.");
    }

    @Override
    public String getScheme() {
        return SCHEME;
    }
}
