package app.playback.ui.media;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ads.media.AdEventBase;
import ads.media.ViewIds;
import app.playback.listeners.MediaStateListener2;
import app.playback.pages.MediaStatePlayer;
import app.playback.ui.media.view.MediaRetryListener;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 *2\u00020\u00012\u00020\u0002:\u0001*B\u0017\u0012\u0006\u0010'\u001a\u00020&\u0012\u0006\u0010\u0016\u001a\u00020\u0014\u00a2\u0006\u0004\b(\u0010)J\u0017\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\b\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ\u000f\u0010\n\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\n\u0010\tJ\u000f\u0010\u000b\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u000b\u0010\tJ\u000f\u0010\r\u001a\u00020\fH\u0016\u00a2\u0006\u0004\b\r\u0010\u000eJ\r\u0010\u000f\u001a\u00020\u0005\u00a2\u0006\u0004\b\u000f\u0010\tJ\r\u0010\u0010\u001a\u00020\u0005\u00a2\u0006\u0004\b\u0010\u0010\tJ\u000f\u0010\u0012\u001a\u00020\u0011H\u0016\u00a2\u0006\u0004\b\u0012\u0010\u0013R\u0016\u0010\u0016\u001a\u00020\u00148\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0010\u0010\u0015R\u001e\u0010\u001a\u001a\n \u0018*\u0004\u0018\u00010\u00170\u00178\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0019R\u001e\u0010\u001d\u001a\n \u0018*\u0004\u0018\u00010\u001b0\u001b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\r\u0010\u001cR\u0019\u0010\"\u001a\u00020\u001e8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001f\u0010 \u001a\u0004\b\u001f\u0010!R\u0016\u0010%\u001a\u00020\u00178V@\u0016X\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b#\u0010$\u00a8\u0006+", d2 = {"Ld/m/a/a/a/b/h/k/d;", "Ld/m/a/a/a/b/h/e;", "Ld/m/a/a/a/b/h/k/f;", "Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "mediaState", "Lf/t1;", "c", "(Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;)V", "pause", "()V", "release", "prepare", "", "d", "()Z", "g", "f", "Landroid/widget/FrameLayout$LayoutParams;", "a", "()Landroid/widget/FrameLayout$LayoutParams;", "Ld/m/a/a/a/b/h/k/g/c;", "Ld/m/a/a/a/b/h/k/g/c;", "mediaRetryListener", "Landroid/view/View;", "kotlin.jvm.PlatformType", "Landroid/view/View;", "errorViewContainer", "Landroid/widget/Button;", "Landroid/widget/Button;", "errorButton", "Ld/m/a/a/a/a/b/d;", "e", "Ld/m/a/a/a/a/b/d;", "()Ld/m/a/a/a/a/b/d;", "mediaStateListener", "getView", "()Landroid/view/View;", "view", "Landroid/content/Context;", "context", "<init>", "(Landroid/content/Context;Ld/m/a/a/a/b/h/k/g/c;)V", "b", "playback_release"}, k = 1, mv = {1, 4, 0})
public final class MediaErrorViewController implements MediaStatePlayer, OverlayView {
    public static final String TAG = "MediaErrorViewController";
    public static final Companion Companion = new Companion(null);

    public final View errorViewContainer;
    public final Button errorButton;
    public final MediaRetryListener mediaRetryListener;
    public final MediaStateListener2 mediaStateListener;

    @b0(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\u0002\u001a\u00020\u00018\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"d/m/a/a/a/b/h/k/d$b", "", "TAG", "Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(AdEventBase marker) {
            this();
        }
    }

    public MediaErrorViewController(Context context, MediaRetryListener mediaRetryListener) {
        this.mediaRetryListener = mediaRetryListener;
        ViewIds viewIds = ViewIds.INSTANCE;
        this.errorViewContainer = View.inflate(context, viewIds.getLayoutId(), null);
        this.errorButton = (Button) this.errorViewContainer.findViewById(viewIds.getButtonId());
        this.mediaStateListener = new MediaStateListener2() {
            @Override
            public void onMediaState(String snapId, MediaState mediaState) {
                switch (mediaState) {
                    case ERROR:
                        MediaErrorViewController.this.show();
                        break;
                    default:
                        MediaErrorViewController.this.hide();
                        break;
                }
            }
        };
        this.errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediaErrorViewController.this.mediaRetryListener.onRetry();
            }
        });
    }


    @Override
    public FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(-2, -2, 17);
    }

    @Override
    public void onMediaState(MediaState mediaState) {
        if (mediaState == MediaState.ERROR) {
            show();
        }
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    public final MediaStateListener2 getMediaStateListener() {
        return this.mediaStateListener;
    }

    public final void hide() {
        this.errorViewContainer.setVisibility(8);
    }

    public final void show() {
        this.errorViewContainer.setVisibility(0);
    }

    @Override
    public View getView() {
        return this.errorViewContainer;
    }

    @Override
    public void pause() {
        hide();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

}
