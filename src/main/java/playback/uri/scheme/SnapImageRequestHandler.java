package playback.uri.scheme;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import ads.media.ly;
import ads.media.o5;
import ads.media.o70;
import ads.media.p70;
import ads.media.tp;
import ads.media.uu;
import ads.media.uz;
import ads.media.w80;
import ads.media.z40;
import ads.media.zq0;

import app.playback.model.StreamTransformer;

import f.b0;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@b0(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u000b2\u00020\u0001:\u0001\u0005B\u000f\u0012\u0006\u0010\u0010\u001a\u00020\r\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001f\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fR\u0016\u0010\u0010\u001a\u00020\r8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0013", d2 = {"Ld/m/a/a/a/b/g/c;",
        "Lcom/squareup/picasso/RequestHandler;", "Lcom/squareup/picasso/Request;", "data", "", "a",
        "(Lcom/squareup/picasso/Request;)Z", "request", "", "networkPolicy",
        "Lcom/squareup/picasso/RequestHandler$Result;", "b",
        "(Lcom/squareup/picasso/Request;I)Lcom/squareup/picasso/RequestHandler$Result;",
        "Lcom/squareup/picasso/Downloader;", "c", "Lcom/squareup/picasso/Downloader;", "downloader", "<init>",
        "(Lcom/squareup/picasso/Downloader;)V", "playback_release"}, k = 1, mv = {1, 4, 0})
public final class SnapImageRequestHandler extends RequestHandler {
    public static final String TAG = "SnapImageRequestHandler";
    public static final Companion COMPANION = new Companion(null);
    public final Downloader downloader;

    public SnapImageRequestHandler(Downloader downloader) {
        this.downloader = downloader;
    }

    public boolean canHandleRequest(Request request) {
        String scheme = request.uri.getScheme();
        return uu.e(scheme, CbcEncryptedUriScheme.INSTANCE.getScheme()) || uu
                .e(scheme, DefaultUriScheme.INSTANCE.getScheme());
    }

    public Result load(Request request, int networkPolicy) throws IOException {
        UriScheme uriScheme;
        Uri uri = request.uri;
        String scheme = uri.getScheme();
        DefaultUriScheme defaultScheme = DefaultUriScheme.INSTANCE;
        boolean isDefault = uu.e(scheme, defaultScheme.getScheme());
        if (isDefault) {
            uriScheme = defaultScheme;
        } else if (uu.e(scheme, CbcEncryptedUriScheme.INSTANCE.getScheme())) {
            uriScheme = CbcEncryptedUriScheme.INSTANCE;
        } else {
            throw new IllegalArgumentException("SnapImageRequestHandler does not support " + scheme);
        }
        String url = uriScheme.getUrl(uri);
        w80 cacheControl = new o70().a(1, TimeUnit.DAYS).b();
        uz httpRequest = new ly().h(url).c(cacheControl).g();
        z40 response = this.downloader.load(httpRequest);
        p70 body = response.t();
        if (response.B() && body != null) {
            Picasso.LoadedFrom loadedFrom = response.x() != null ? Picasso.LoadedFrom.DISK : Picasso.LoadedFrom.NETWORK;
            if (loadedFrom == Picasso.LoadedFrom.DISK && body.x() == 0) {
                body.close();
                throw new IOException("Received response with 0 content-length header.");
            }
            o5 source = body.z();
            StreamTransformer createDecrypter = uriScheme.createDecrypter(uri);
            // Encrypted schemes supply a decrypter that wraps the body stream
            if (createDecrypter != null) {
                source = zq0.c(createDecrypter.decryptStream(body.z().o()));
            }
            return new Result(source, loadedFrom);
        } else if (body == null) {
            throw new IOException("HTTP with response " + response.y());
        } else {
            body.close();
            throw new IOException("HTTP with response " + response.y());
        }
    }

    @b0(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\u0002\u001a\u00020\u00018\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"d/m/a/a/a/b/g/c$a",
            "", "TAG", "Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(tp defaultConstructorMarker) {
            this();
        }
    }
}
