/*
 * An immutable holder of the URI that is passed to StreamDataSource.open.
 */
package ads.media;

import android.net.Uri;

/**
 * Which data to read: the URI it is at.
 */
public final class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
