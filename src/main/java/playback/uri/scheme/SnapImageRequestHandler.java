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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ads.media.uz;
import ads.media.w80;
import ads.media.z40;
import ads.media.zq0;

import app.playback.model.StreamTransformer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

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
        w80 cacheControl = new o70().a(1, TimeUnit.DAYS).b();
        uz httpRequest = new ly().h(url).c(cacheControl).g();
        z40 response = new z40(this.downloader.load(httpRequest.a()));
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
                try {
                    source = zq0.c(createDecrypter.decryptStream(body.z().o()));
                } catch (java.security.GeneralSecurityException e) {
                    body.close();
                    throw new IOException("Unable to decrypt " + url, e);
                }
            }
            return new Result(source, loadedFrom);
        } else if (body == null) {
            throw new IOException("HTTP with response " + response.y());
        } else {
            body.close();
            throw new IOException("HTTP with response " + response.y());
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
