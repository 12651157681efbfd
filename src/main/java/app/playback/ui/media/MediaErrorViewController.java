/*
 * Shows an inflated error view with a retry button over media. The view is visible on ERROR and
 * hidden on other states. Media state reaches it two ways. The per-snap listener from
 * getMediaStateListener both shows and hides the view, while onMediaState(MediaState) only ever
 * shows it. Pressing the button calls onRetry on the MediaRetryListener given at construction, and
 * pause hides the view.
 */
package app.playback.ui.media;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ads.media.AdEventBase;
import ads.media.ViewIds;
import app.playback.listeners.MediaStateListener;
import app.playback.pages.MediaStatePlayer;
import app.playback.ui.media.view.MediaRetryListener;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;

public final class MediaErrorViewController implements MediaStatePlayer, OverlayView {
    public static final String TAG = "MediaErrorViewController";
    public static final Companion Companion = new Companion(null);

    public final View errorViewContainer;
    public final Button errorButton;
    public final MediaRetryListener mediaRetryListener;
    public final MediaStateListener mediaStateListener;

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
        // Inflated without a parent, so the view is not attached to any hierarchy here.
        this.errorViewContainer = View.inflate(context, viewIds.getLayoutId(), null);
        // The button id must name a Button inside this layout; if nothing is found, the null
        // result makes setOnClickListener below throw.
        this.errorButton = (Button) this.errorViewContainer.findViewById(viewIds.getButtonId());
        this.mediaStateListener = new MediaStateListener() {
            @Override
            public void onMediaState(String snapId, MediaState mediaState) {
                // Any state other than ERROR, such as READY, hides the view, so a later non-error
                // state clears a shown error.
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
    public FrameLayout.LayoutParams getLayoutParams() {
        // Wraps its content and centres it within a FrameLayout parent.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public void onMediaState(MediaState mediaState) {
        // Unlike the listener built in the constructor, non-error states leave visibility
        // unchanged here.
        if (mediaState == MediaState.ERROR) {
            show();
        }
    }

    @Override
    public boolean isPlaying() {
        // Returns true whether or not the error view is visible.
        return true;
    }

    public final MediaStateListener getMediaStateListener() {
        return this.mediaStateListener;
    }

    public final void hide() {
        this.errorViewContainer.setVisibility(View.GONE);
    }

    public final void show() {
        this.errorViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return this.errorViewContainer;
    }

    @Override
    public void pause() {
        hide();
    }

    /**
     * There is nothing to prepare or release, because the view is built in the constructor.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

}
