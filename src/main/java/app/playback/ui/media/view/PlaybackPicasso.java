/*
 * Keeps one lazily built Picasso for the playback pages, guarded by the class lock so that
 * concurrent first calls build it only once. It is built on the application context when there is
 * one, so it does not hold an activity. It registers SnapImageRequestHandler over an
 * OkHttp3Downloader.
 */
package app.playback.ui.media.view;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import playback.uri.scheme.SnapImageRequestHandler;

/**
 * The Picasso of the playback pages: it knows the snap URI schemes through
 * SnapImageRequestHandler. Made once; it becomes Picasso.get() unless one was set before.
 */
public final class PlaybackPicasso {
    private static Picasso picasso;

    private PlaybackPicasso() {
    }

    public static synchronized Picasso get(Context context) {
        if (picasso == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            picasso = new Picasso.Builder(app)
                    .addRequestHandler(new SnapImageRequestHandler(new OkHttp3Downloader(app)))
                    .build();
            try {
                Picasso.setSingletonInstance(picasso);
            } catch (IllegalStateException alreadySet) {
                // Picasso.get() stays the one made before; the pages still use this one.
            }
        }
        return picasso;
    }
}
