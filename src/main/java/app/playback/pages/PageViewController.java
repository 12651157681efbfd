/*
 * Builds one playback page by creating a MediaController for the page model and stacking its views
 * into the supplied FrameLayout. The constructor wires the page up, and the StartablePlayer
 * methods then forward prepare, start, pause and isPlaying to that controller. release tears down
 * both the controller and the container's children. The tag lives in a static field that the
 * static getter and the nested Companion expose.
 */
package app.playback.pages;

import android.widget.FrameLayout;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;

import ads.media.AdEventBase;

import app.playback.api.MediaErrorListener;
import app.playback.listeners.MediaStateListener;
import app.playback.model.PlaybackPageModel;
import app.playback.ui.media.ChromeViewController;
import app.playback.ui.media.view.MediaController;

public final class PageViewController implements StartablePlayer {
    public static final Companion Companion;
    public static String TAG;
    public final FrameLayout view;
    public final PlaybackPageModel pageModel;
    public final MediaController mediaController;

    static {
        // The static block assigns the tag twice with the same text, so its value after class
        // initialisation is "PageViewController".
        TAG = "PageViewController";
        Companion = new Companion(null);
        TAG = "PageViewController";
    }

    /**
     * Child order sets stacking order, because a FrameLayout draws later children over earlier
     * ones. The media view is at the bottom, then the optional chrome, then the loading overlay,
     * with the error overlay on top.
     */
    public PageViewController(PlaybackCoreConfiguration configuration, FrameLayout view, PlaybackPageModel pageModel,
            MediaStateListener viewerMediaStateListener, MediaErrorListener mediaErrorListener) {
        this.view = view;
        this.pageModel = pageModel;
        mediaController = new MediaController(view.getContext(), configuration, pageModel, viewerMediaStateListener,
                mediaErrorListener);
        view.addView(mediaController.getMediaView().getView(), mediaController.getMediaView().getLayoutParams());
        ChromeViewController chromeViewController = mediaController.getChromeViewController();
        // The controller may have no chrome for this page. In that case only three views are
        // added.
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
    public boolean isPlaying() {
        return mediaController.isPlaying();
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
        // Releasing the controller first and then clearing the container leaves the FrameLayout
        // empty, so it can be given to another page.
        mediaController.release();
        view.removeAllViews();
    }

    @Override
    public void start() {
        mediaController.start();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored. This overload only delegates to the no-argument
         * constructor, and the static block calls it with null.
         */
        public Companion(AdEventBase marker) {
            this();
        }

        public final String getTAG() {
            return PageViewController.getTag();
        }
    }
}
