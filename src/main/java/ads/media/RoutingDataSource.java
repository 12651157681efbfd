/*
 * Picks one of three sources on each open by URI scheme and forwards read, getUri and close to it
 * until closed. Local URIs go to an InputStreamDataSource whose opener turns the URI into a
 * stream, udp goes to a UdpDataSource, and every other scheme goes to the base source. Only one
 * spec may be open at a time.
 */
package ads.media;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a spec's data from where its URI's scheme says: a file (file: or none), the app's assets (asset:, or file:///android_asset/), a content provider (content:), UDP datagrams (udp:), or else the base source, such as HTTP.
 */
public final class RoutingDataSource implements StreamDataSource {
    private static final String ASSET_PATH = "/android_asset/";

    private final StreamDataSource baseSource;
    private final StreamDataSource localSource;
    private final UdpDataSource udpSource = new UdpDataSource();
    private StreamDataSource current;

    public RoutingDataSource(Context context, StreamDataSource baseSource) {
        this.baseSource = baseSource;
        this.localSource = new InputStreamDataSource(spec -> {
            Uri uri = spec.uri;
            String scheme = uri.getScheme();
            String path = uri.getPath();
            if ("asset".equals(scheme)) {
                return context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
            }
            if ("content".equals(scheme)) {
                return context.getContentResolver().openInputStream(uri);
            }
            if (path.startsWith(ASSET_PATH)) {
                return context.getAssets().open(path.substring(ASSET_PATH.length()));
            }
            return new FileInputStream(path);
        });
    }

    @Override
    public void addTransferListener(DataTransferListener listener) {
        // The listener is given to all three sources, so it hears transfers from whichever one
        // open picks.
        baseSource.addTransferListener(listener);
        localSource.addTransferListener(listener);
        udpSource.addTransferListener(listener);
    }

    @Override
    public long open(SourceSpec spec) throws IOException {
        if (current != null) {
            throw new IllegalStateException("Already open");
        }
        String scheme = spec.uri.getScheme();
        // A missing scheme counts as a local file.
        boolean local = scheme == null || "file".equals(scheme) || "asset".equals(scheme) || "content".equals(scheme);
        current = local ? localSource : "udp".equals(scheme) ? udpSource : baseSource;
        return current.open(spec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return current.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return current == null ? null : current.getUri();
    }

    @Override
    public void close() throws IOException {
        if (current != null) {
            try {
                current.close();
            } finally {
                // current is cleared in finally, so even a failed close leaves the source ready
                // for another open.
                current = null;
            }
        }
    }
}
