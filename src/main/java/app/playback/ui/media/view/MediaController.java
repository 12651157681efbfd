/*
 * Builds one page's media view with its chrome, loading overlay and error overlay, and forwards
 * playback calls to that view. The constructor picks an image or video controller by content type.
 * It wraps the caller's listeners so that each state change updates the overlays and chrome first,
 * and each error is kept for the retry check. On READY the media is sized by the viewer's scale,
 * and the chrome follows it.
 */
package app.playback.ui.media.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.snap.renbezo.internal.UnmatchedBranchException;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;

import app.playback.api.MediaErrorListener;
import app.playback.error.ErrorClassifier;
import app.playback.listeners.MediaStateListener;
import app.playback.model.PlaybackPageModel;
import app.playback.pages.StartablePlayer;
import app.playback.ui.layout.ScaledLayoutFactory;
import app.playback.ui.media.ChromeViewController;
import app.playback.ui.media.LoadingOverlayController;
import app.playback.ui.media.MediaErrorViewController;

/**
 * One page's media and what lies over it: the image or video view for the content type, the
 * chrome (when the page has chrome info), the loading overlay and the error overlay with retry.
 * Each state change of the media reaches the overlays, then the viewer's listener.
 */
public final class MediaController implements StartablePlayer {
    private final MediaViewController mediaView;
    private final ChromeViewController chromeViewController;
    private final LoadingOverlayController loadingOverlay;
    private final MediaErrorViewController errorOverlay;
    private final ScaledLayoutFactory layoutFactory;
    /**
     * The last error the media reported, read by the error overlay's retry action; null until a
     * first error arrives.
     */
    private Throwable lastError;

    public MediaController(Context context, PlaybackCoreConfiguration configuration, PlaybackPageModel pageModel,
                           MediaStateListener viewerMediaStateListener, MediaErrorListener mediaErrorListener) {
        this.layoutFactory = new ScaledLayoutFactory(configuration.getViewerScale());
        this.chromeViewController = pageModel.getChromeInfo() != null ? new ChromeViewController(context, pageModel.getChromeInfo()) : null;
        this.loadingOverlay = new LoadingOverlayController(context);
        // The overlays see each state before the viewer's listener does, so they are already up to
        // date when the viewer reacts.
        MediaStateListener stateListener = (snapId, state) -> {
            onMediaState(state);
            viewerMediaStateListener.onMediaState(snapId, state);
        };
        MediaErrorListener errorListener = (snapId, error) -> {
            lastError = error;
            mediaErrorListener.onMediaError(snapId, error);
        };
        // ContentTypeMap turns the content type's ordinal into a case: 1 builds an image
        // controller, 2 a video controller, and any other value throws, so mediaView is always set
        // once construction succeeds.
        switch (ContentTypeMap.$SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType[pageModel.getContentType().ordinal()]) {
            case 1:
                mediaView = new ImageMediaViewController(context, pageModel, stateListener, errorListener);
                break;
            case 2:
                mediaView = new VideoMediaViewController(context, pageModel, stateListener, errorListener);
                break;
            default:
                throw new UnmatchedBranchException();
        }
        // A permanent error (gone, forbidden, unrecoverable) is not tried again.
        this.errorOverlay = new MediaErrorViewController(context, () -> {
            if (!ErrorClassifier.isPermanentError(lastError)) {
                mediaView.onRetry();
            }
        });
    }

    private void onMediaState(MediaState state) {
        loadingOverlay.onMediaState(state);
        errorOverlay.getMediaStateListener().onMediaState(mediaView.snapId, state);
        // Fitting waits for READY, when the image has its drawable or the player knows its video
        // size; before that getContentSize gives 0 by 0.
        if (state == MediaState.READY) {
            fitMedia();
        }
        if (chromeViewController != null) {
            chromeViewController.onMediaState(state);
        }
    }

    /** Lays the media out by the viewer's scale once its size and the page's are known; the chrome follows it. */
    private void fitMedia() {
        View view = mediaView.getView();
        // The media view's parent is taken as the page; it is null until the view is attached, and
        // then no fitting happens.
        View page = (View) view.getParent();
        int[] size = mediaView.getContentSize();
        FrameLayout.LayoutParams params = mediaView.getLayoutParams();
        // Both sizes must be known: with a page not yet laid out (width 0) or no content size, the
        // view keeps its params. For example, content 1080 by 1920 on a 540 by 960 page goes to
        // ScaledLayoutFactory.
        if (page != null && page.getWidth() > 0 && page.getHeight() > 0 && size[0] > 0 && size[1] > 0) {
            params = layoutFactory.computeLayoutParams(size[0], size[1], page.getWidth(), page.getHeight());
            view.setLayoutParams(params);
        }
        if (chromeViewController != null) {
            // The chrome gets a copy of the chosen params, the fitted ones or the default when no
            // fit happened, so it lines up with a fitted media view without sharing its params
            // object.
            chromeViewController.setLayoutParams(new FrameLayout.LayoutParams(params));
        }
    }

    public MediaViewController getMediaView() {
        return mediaView;
    }

    public ChromeViewController getChromeViewController() {
        return chromeViewController;
    }

    public LoadingOverlayController getLoadingOverlay() {
        return loadingOverlay;
    }

    public MediaErrorViewController getErrorOverlay() {
        return errorOverlay;
    }

    public MediaState getMediaState() {
        return mediaView.getMediaState();
    }

    @Override
    public boolean isPlaying() {
        return mediaView.isPlaying();
    }

    @Override
    public void prepare() {
        if (chromeViewController != null) {
            chromeViewController.prepare();
        }
        mediaView.prepare();
    }

    @Override
    public void start() {
        mediaView.start();
    }

    @Override
    public void pause() {
        mediaView.pause();
        errorOverlay.pause();
    }

    @Override
    public void release() {
        mediaView.release();
        if (chromeViewController != null) {
            chromeViewController.release();
        }
    }
}
