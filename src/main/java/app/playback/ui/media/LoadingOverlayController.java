/*
 * Both a media-state player and an overlay: the page adds the spinner from getView with the
 * centred layout, then feeds it media states. Visibility is the only state it keeps, so isPlaying
 * means the spinner is showing and release hides it; prepare and pause do nothing.
 */
package app.playback.ui.media;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import app.playback.pages.MediaStatePlayer;

/**
 * A spinner over the page while its media is being prepared; hidden once it is ready, plays or
 * fails.
 */
public final class LoadingOverlayController implements MediaStatePlayer, OverlayView {
    private final ProgressBar spinner;

    public LoadingOverlayController(Context context) {
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        // Hidden until a state report asks for it.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onMediaState(MediaState mediaState) {
        // Only the state mapped to case 1 shows the spinner; every other state hides it, so each
        // report sets the visibility afresh.
        switch (MediaStateMap.$SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[mediaState.ordinal()]) {
            case 1:
                spinner.setVisibility(View.VISIBLE);
                break;
            default:
                spinner.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View getView() {
        return spinner;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // New wrap-content params, centred in the frame, on each call.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public boolean isPlaying() {
        return spinner.getVisibility() == View.VISIBLE;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        spinner.setVisibility(View.GONE);
    }
}
