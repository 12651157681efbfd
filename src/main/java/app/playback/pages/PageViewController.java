package app.playback.pages;

import android.widget.FrameLayout;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;

import ads.media.AdEventBase;

import app.playback.listener.MediaErrorListener;
import app.playback.listener.MediaStateListener2;
import app.playback.model.PlaybackPageModel;
import app.playback.ui.media.ChromeViewController;
import app.playback.ui.media.view.MediaController;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00152\u00020\u0001:\u0001#B/\u0012\u0006\u0010\u001c\u001a\u00020\u001b\u0012\u0006\u0010\u001a\u001a\u00020\u0018\u0012\u0006\u0010\u0013\u001a\u00020\u000f\u0012\u0006\u0010\u001e\u001a\u00020\u001d\u0012\u0006\u0010 \u001a\u00020\u001f\u00a2\u0006\u0004\b!\u0010\"J\u000f\u0010\u0003\u001a\u00020\u0002H\u0017\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\b\u001a\u00020\u0002H\u0017\u00a2\u0006\u0004\b\b\u0010\u0004J\u000f\u0010\t\u001a\u00020\u0002H\u0017\u00a2\u0006\u0004\b\t\u0010\u0004J\u000f\u0010\n\u001a\u00020\u0002H\u0017\u00a2\u0006\u0004\b\n\u0010\u0004R\u0016\u0010\u000e\u001a\u00020\u000b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\f\u0010\rR\u0019\u0010\u0013\u001a\u00020\u000f8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0010\u0010\u0012R\u0013\u0010\u0017\u001a\u00020\u00148F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\u0016R\u0016\u0010\u001a\u001a\u00020\u00188\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0019\u00a8\u0006$", d2 = {"Ld/m/a/a/a/b/h/g;",
        "Ld/m/a/a/a/b/h/f;", "Lf/t1;", "prepare", "()V", "", "d", "()Z", "start", "pause", "release",
        "Ld/m/a/a/a/b/h/k/g/a;", "c", "Ld/m/a/a/a/b/h/k/g/a;", "mediaController", "Ld/m/a/a/a/a/a/g;", "e",
        "Ld/m/a/a/a/a/a/g;", "()Ld/m/a/a/a/a/a/g;", "pageModel", "Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;",
        "b", "()Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "mediaState", "Landroid/widget/FrameLayout;",
        "Landroid/widget/FrameLayout;", "view", "Lcom/snapchat/kit/sdk/playback/api/ui/PlaybackCoreConfiguration;",
        "config", "Ld/m/a/a/a/a/b/d;", "viewerMediaStateListener", "Ld/m/a/a/a/a/b/c;", "mediaErrorListener", "<init>",
        "(Lcom/snapchat/kit/sdk/playback/api/ui/PlaybackCoreConfiguration;Landroid/widget/FrameLayout;Ld/m/a/a/a/a/a/g;Ld/m/a/a/a/a/b/d;Ld/m/a/a/a/a/b/c;)V",
        "a", "playback_release"}, k = 1, mv = {1, 4, 0})
public final class PageViewController implements StartablePlayer {
    public static final Companion Companion;
    public static String TAG;
    public final FrameLayout view;
    public final PlaybackPageModel pageModel;
    public final MediaController mediaController;

    static {
        TAG = "PageViewController";
        Companion = new Companion(null);
        TAG = "PageViewController";
    }

    public PageViewController(PlaybackCoreConfiguration configuration, FrameLayout view, PlaybackPageModel pageModel,
            MediaStateListener2 viewerMediaStateListener, MediaErrorListener mediaErrorListener) {
        this.view = view;
        this.pageModel = pageModel;
        mediaController = new MediaController(view.getContext(), configuration, pageModel, viewerMediaStateListener,
                mediaErrorListener);
        view.addView(mediaController.getMediaView().getView(), mediaController.getMediaView().getLayoutParams());
        ChromeViewController chromeViewController = mediaController.getChromeViewController();
        if (chromeViewController != null) {
            view.addView(chromeViewController.getView(), chromeViewController.getLayoutParams());
        }
        view.addView(mediaController.getLoadingOverlay().getView(), mediaController.getLoadingOverlay().getLayoutParams());
        view.addView(mediaController.getErrorOverlay().getView(), mediaController.getErrorOverlay().getLayoutParams());
    }

    public static final String getTag() {
        return TAG;
    }

    public final MediaState getMediaState() {
        return mediaController.getMediaState();
    }

    @Override
    public boolean isPrepared() {
        return mediaController.isPrepared();
    }

    public final PlaybackPageModel getPageModel() {
        return pageModel;
    }

    @Override
    public void pause() {
        mediaController.pause();
    }

    @Override
    public void prepare() {
        mediaController.prepare();
    }

    @Override
    public void release() {
        mediaController.release();
        view.removeAllViews();
    }

    @Override
    public void start() {
        mediaController.start();
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007R\u001c\u0010\u0002\u001a\u00020\u00018\u0006@\u0006X\u0086D\u00a2\u0006\f\n\u0004\b\u0002\u0010\u0003\u001a\u0004\b\u0004\u0010\u0005\u00a8\u0006\b", d2 = {"d/m/a/a/a/b/h/g$a",
            "", "TAG", "Ljava/lang/String;", "a", "()Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1,
            4, 0})
    public static final class Companion {
        public Companion() {}

        public Companion(AdEventBase marker) {
            this();
        }

        public final String getTAG() {
            return PageViewController.getTag();
        }
    }
}
