/*
 * Base for media players bound to one snap id, tracking a MediaState that starts at UNPREPARED.
 * Subclasses supply retry and content size and report progress through setMediaState. Each real
 * change is forwarded to the listener together with the snap id, and onRetry delegates to retry.
 */
package app.playback.ui.media.view;

import android.util.Log;
import android.widget.FrameLayout;

import ads.media.AdEventBase;
import ads.media.FeatureToggles;
import app.playback.listeners.MediaStateListener;
import app.playback.pages.StartablePlayer;
import app.playback.ui.media.OverlayView;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;

public abstract class MediaViewController implements StartablePlayer, OverlayView, MediaRetryListener {
    public static final Companion Companion;
    public static String TAG = "MediaViewController";

    public final String snapId;
    public final MediaStateListener mediaStateListener;
    public MediaState mediaState;

    static {
        Companion = new MediaViewController.Companion((AdEventBase) null);
        TAG = "MediaViewController";

    }

    public MediaViewController(String snapId, MediaStateListener mediaStateListener) {
        this.snapId = snapId;
        this.mediaStateListener = mediaStateListener;
        this.mediaState = MediaState.UNPREPARED;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Uses the shared default layout parameters from OverlayView.
        return OverlayView.DefaultImpls.getLayoutParams(this);
    }

    @Override
    public void onRetry() {
        retry();
    }

    @Override
    public boolean isPlaying() {
        // Any state past UNPREPARED, including ERROR, counts as playing.
        return getMediaState() != MediaState.UNPREPARED;
    }

    public final MediaState getMediaState() {
        return this.mediaState;
    }

    public abstract void retry();

    /** The media's own width and height, 0 while unknown. */
    public abstract int[] getContentSize();


    // Notifies the listener only when the state actually changes.
    public final void setMediaState(MediaState mediaState) {
        // Logging runs before the comparison, so repeated identical states are still logged.
        if (FeatureToggles.INSTANCE.isEnabled()) {
            Log.d(TAG, this.snapId + " update: " + this.mediaState + " -> " + mediaState);
        }
        // Example: setting READY twice notifies the listener only once, on the first call.
        if (this.mediaState != mediaState) {
            this.mediaState = mediaState;
            this.mediaStateListener.onMediaState(this.snapId, mediaState);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(AdEventBase marker) {
            this();
        }
    }

}
