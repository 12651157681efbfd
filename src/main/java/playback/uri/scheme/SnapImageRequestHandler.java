package playback.uri.scheme;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.playback.model.StreamTransformer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;
import okio.Source;

public final class SnapImageRequestHandler extends RequestHandler {
    public static final String TAG = "SnapImageRequestHandler";
    public static final Companion COMPANION = new Companion(null);
    public final Downloader downloader;

    public SnapImageRequestHandler(Downloader downloader) {
        this.downloader = downloader;
    }

    public boolean canHandleRequest(Request request) {
        String scheme = request.uri.getScheme();
        return Intrinsics.areEqual(scheme, CbcEncryptedUriScheme.INSTANCE.getScheme()) || Intrinsics
                .areEqual(scheme, DefaultUriScheme.INSTANCE.getScheme());
    }

    public Result load(Request request, int networkPolicy) throws IOException {
        UriScheme uriScheme;
        Uri uri = request.uri;
        String scheme = uri.getScheme();
        DefaultUriScheme defaultScheme = DefaultUriScheme.INSTANCE;
        boolean isDefault = Intrinsics.areEqual(scheme, defaultScheme.getScheme());
        if (isDefault) {
            uriScheme = defaultScheme;
        } else if (Intrinsics.areEqual(scheme, CbcEncryptedUriScheme.INSTANCE.getScheme())) {
            uriScheme = CbcEncryptedUriScheme.INSTANCE;
        } else {
            throw new IllegalArgumentException("SnapImageRequestHandler does not support " + scheme);
        }
        String url = uriScheme.getUrl(uri);
        CacheControl cacheControl = new CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build();
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(url).cacheControl(cacheControl).build();
        Response response = this.downloader.load(httpRequest);
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            Picasso.LoadedFrom loadedFrom = response.cacheResponse() != null ? Picasso.LoadedFrom.DISK : Picasso.LoadedFrom.NETWORK;
            if (loadedFrom == Picasso.LoadedFrom.DISK && body.contentLength() == 0) {
                body.close();
                throw new IOException("Received response with 0 content-length header.");
            }
            Source source = body.source();
            StreamTransformer createDecrypter = uriScheme.createDecrypter(uri);
            // Encrypted schemes supply a decrypter that wraps the body stream
            if (createDecrypter != null) {
                try {
                    source = Okio.source(createDecrypter.decryptStream(body.byteStream()));
                } catch (java.security.GeneralSecurityException e) {
                    body.close();
                    throw new IOException("Unable to decrypt " + url, e);
                }
            }
            return new Result(source, loadedFrom);
        } else if (body == null) {
            throw new IOException("HTTP with response " + response.code());
        } else {
            body.close();
            throw new IOException("HTTP with response " + response.code());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
