/*
 * The callbacks a viewer makes as its pages change: snap-level events name the snap by id, while
 * page-level ones get the page model, the trigger and the media state at that moment.
 */
package app.playback.api;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;

import app.playback.model.PlaybackPageModel;

/**
 * Told what happens to the pages of a viewer: shown, left, moved between, their media states
 * and errors.
 */
public interface PageEventListener {
    void onError(String snapId, Throwable error);

    void onPageShown(PlaybackPageModel pageModel, PageEventTrigger trigger, MediaState mediaState);

    void onMediaStateChanged(String snapId, MediaState mediaState);

    void reset();

    void onPageAbandoned(PlaybackPageModel pageModel, PageEventTrigger trigger, MediaState mediaState);

    void onStop();

    /**
     * Carries both pages, the direction, the target's media state and the time of the move.
     */
    void onPageNavigated(PlaybackPageModel from, PlaybackPageModel to, PageEventTrigger trigger,
                         NavigateDirection direction, MediaState targetMediaState, long eventTimestamp);
}
