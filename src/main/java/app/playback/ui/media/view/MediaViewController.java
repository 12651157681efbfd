package app.playback.ui.media.view;

import android.util.Log;
import android.widget.FrameLayout;

import ads.media.AdEventBase;
import ads.media.FeatureToggles;
import app.playback.listeners.MediaStateListener2;
import app.playback.pages.StartablePlayer;
import app.playback.ui.media.OverlayView;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0006\b&\u0018\0 \u00072\u00020\u00012\u00020\u00022\u00020\u0003:\u0001\u001cB\u0017\u0012\u0006\u0010\u0019\u001a\u00020\u0017\u0012\u0006\u0010\u000e\u001a\u00020\u000b\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u000f\u0010\u0005\u001a\u00020\u0004H$\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\u0006J\u000f\u0010\t\u001a\u00020\bH\u0016\u00a2\u0006\u0004\b\t\u0010\nR\u0016\u0010\u000e\u001a\u00020\u000b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\f\u0010\rR*\u0010\u0016\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u000f8\u0006@DX\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\f\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u0016\u0010\u0019\u001a\u00020\u00178\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\t\u0010\u0018\u00a8\u0006\u001d", d2 = {"Ld/m/a/a/a/b/h/k/g/d;", "Ld/m/a/a/a/b/h/f;", "Ld/m/a/a/a/b/h/k/f;", "Ld/m/a/a/a/b/h/k/g/c;", "Lf/t1;", "f", "()V", "b", "", "d", "()Z", "Ld/m/a/a/a/a/b/d;", "e", "Ld/m/a/a/a/a/b/d;", "mediaStateListener", "Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "value", "c", "Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "()Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "g", "(Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;)V", "mediaState", "", "Ljava/lang/String;", "snapId", "<init>", "(Ljava/lang/String;Ld/m/a/a/a/a/b/d;)V", "a", "playback_release"}, k = 1, mv = {1, 4, 0})
public abstract class MediaViewController implements StartablePlayer, OverlayView, MediaRetryListener {
    public static final Companion Companion;
    public static String TAG = "MediaViewController";

    public final String snapId;
    public final MediaStateListener2 mediaStateListener;
    public MediaState mediaState;

    static {
        Companion = new MediaViewController.Companion((AdEventBase) null);
        TAG = "MediaViewController";

    }

    public MediaViewController(String snapId, MediaStateListener2 mediaStateListener) {
        this.snapId = snapId;
        this.mediaStateListener = mediaStateListener;
        this.mediaState = MediaState.UNPREPARED;
    }

    @Override
    public FrameLayout.LayoutParams createLayoutParams() {
        return OverlayView.DefaultImpls.createLayoutParams(this);
    }

    @Override
    public void onRetry() {
        retry();
    }

    @Override
    public boolean isPlaying() {
        return getMediaState() != MediaState.UNPREPARED;
    }

    public final MediaState getMediaState() {
        return this.mediaState;
    }

    public abstract void retry();


    // Notifies the listener only when the state actually changes.
    public final void setMediaState(MediaState mediaState) {
        if (FeatureToggles.INSTANCE.isEnabled()) {
            Log.d(TAG, this.snapId + " update: " + this.mediaState + " -> " + mediaState);
        }
        if (this.mediaState != mediaState) {
            this.mediaState = mediaState;
            this.mediaStateListener.onMediaState(this.snapId, mediaState);
        }
    }

    @b0(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\u0002\u001a\u00020\u00018\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"d/m/a/a/a/b/h/k/g/d$a", "", "TAG", "Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(AdEventBase marker) {
            this();
        }
    }

}
