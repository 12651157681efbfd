/*
 * Maps an HTTP response body to an optional file, picking how to store it from the media location
 * type, and always closes the body afterwards. The downloader does the actual unzipping or
 * writing, and the URL only supplies the file name.
 */
package app.ads.kit.media;

import app.ads.network.MediaDownloader;
import app.ads.network.MediaLocationSwitchMap;

import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.OptionalValue;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.function.Function;

/**
 * Stores a downloaded body: a ZIP is unpacked into the cache directory, any other media is
 * written there under the last segment of its URL.
 */
public final class MediaDownloadFunction<T> implements Function<ResponseBody, OptionalValue<File>> {
    private final MediaDownloader downloader;
    private final MediaLocationType location;
    /**
     * Read only for its last path segment, which becomes the file name.
     */
    private final String url;

    public MediaDownloadFunction(MediaDownloader downloader, MediaLocationType location, String url) {
        this.downloader = downloader;
        this.location = location;
        this.url = url;
    }

    @Override
    public OptionalValue<File> apply(ResponseBody body) {
        try {
            // The location's ordinal indexes MediaLocationSwitchMap's table, and the entry found
            // there picks the case.
            switch (MediaLocationSwitchMap.$SwitchMap$com$snap$renbezo$internal$MediaLocationType[location.ordinal()]) {
                case 1:
                    return MediaDownloader.accessUnZipFile(downloader, body);
                case 2:
                case 3:
                case 4:
                    // For example, a URL path ending in /clips/intro.mp4 gives the name intro.mp4;
                    // a URL with no path segment gives null, and the file is named "media".
                    String name = android.net.Uri.parse(url).getLastPathSegment();
                    return OptionalValue.of(MediaDownloader.accessWriteStreamToFile(downloader, body.byteStream(), name != null ? name : "media"));
                default:
                    // Any other table entry stores nothing and returns an absent value.
                    return OptionalValue.absent();
            }
        } finally {
            // Runs on every path, including the absent case and any exception, and only after the
            // unzip or write above has returned.
            body.close();
        }
    }
}
