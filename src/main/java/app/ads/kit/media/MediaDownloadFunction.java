package app.ads.kit.media;

import app.ads.network.MediaDownloader;
import app.ads.network.MediaLocationSwitchMap;

import com.snap.renbezo.internal.Wm;
import com.snap.renbezo.internal.rb;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.function.Function;

/**
 * Stores a downloaded body: a ZIP is unpacked into the cache directory, any other media is
 * written there under the last segment of its URL.
 */
public final class MediaDownloadFunction<T> implements Function<ResponseBody, rb<File>> {
    private final MediaDownloader downloader;
    private final Wm location;
    private final String url;

    public MediaDownloadFunction(MediaDownloader downloader, Wm location, String url) {
        this.downloader = downloader;
        this.location = location;
        this.url = url;
    }

    @Override
    public rb<File> apply(ResponseBody body) {
        try {
            switch (MediaLocationSwitchMap.$SwitchMap$com$snap$renbezo$internal$Wm[location.ordinal()]) {
                case 1:
                    return MediaDownloader.accessUnZipFile(downloader, body);
                case 2:
                case 3:
                case 4:
                    String name = android.net.Uri.parse(url).getLastPathSegment();
                    return rb.b(MediaDownloader.accessWriteStreamToFile(downloader, body.byteStream(), name != null ? name : "media"));
                default:
                    return rb.a();
            }
        } finally {
            body.close();
        }
    }
}
