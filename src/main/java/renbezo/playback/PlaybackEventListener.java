/*
 * Forwards every page and media event of the playback views to the current PlaybackEventTracker
 * and collects what the tracker reports back. The tracker is handed this listener, so each measure
 * it finishes comes back through onIntentRecorded, which appends it and logs it. Calling
 * onPlayerOpened swaps in a fresh tracker whose start time is now. The constructor makes that call
 * once, so the tracker field is set before any event arrives. Recorded events stay in the list
 * across new openings and resets.
 */
package renbezo.playback;

import android.os.SystemClock;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.media.AdsLogger;
import app.playback.analytics.Clock;
import app.playback.analytics.IntentEventListener;
import app.playback.analytics.IntentState;
import app.playback.analytics.PlaybackEventTracker;
import app.playback.analytics.PlaybackIntentEvent;
import app.playback.api.PageEventListener;
import app.playback.model.PlaybackPageModel;

/**
 * The ad kit's listener of its playback views: each opening of an ad starts a new time-to-display
 * measure (PlaybackEventTracker); the finished measures and the errors go to the log and are kept.
 */
public final class PlaybackEventListener implements PageEventListener, IntentEventListener {
    private final AdsLogger logger;
    /**
     * Copy-on-write list: an iteration over it sees the contents as they were when it began, even
     * while the tracker keeps appending.
     */
    private final List<PlaybackIntentEvent> intentEvents = new CopyOnWriteArrayList<>();
    /**
     * Replaced rather than reset by each onPlayerOpened, so events arriving afterwards go only to
     * the newest tracker.
     */
    private PlaybackEventTracker tracker;

    public PlaybackEventListener(AdsLogger logger) {
        this.logger = logger;
        // Without this call the tracker field would be null, and the first forwarded event would
        // throw.
        onPlayerOpened(PlaySource.DEFAULT);
    }

    /** Marks now as the moment the viewer asked for the ad. */
    public void onPlayerOpened(PlaySource playSource) {
        // The start state is unprepared media, the given source and the elapsed-realtime reading
        // taken now, so each measure counts from this opening.
        tracker = new PlaybackEventTracker(this, new IntentState(MediaState.UNPREPARED, playSource, SystemClock.elapsedRealtime(), "OPEN"), new Clock());
    }

    /** The finished measures, oldest first. */
    public List<PlaybackIntentEvent> getIntentEvents() {
        // The list itself is returned, not a copy, so the caller sees later events and can also
        // change the list.
        return intentEvents;
    }

    @Override
    public void onIntentRecorded(PlaybackIntentEvent event) {
        intentEvents.add(event);
        logger.log("AdPlayback", event.toString());
    }

    @Override
    public void onError(String snapId, Throwable error) {
        logger.log("AdPlayback", "Media error on " + snapId + ": " + error);
        // The error is logged before the tracker sees it, so the log line is written even if the
        // tracker throws.
        tracker.onError(snapId, error);
    }

    @Override
    public void onPageShown(PlaybackPageModel pageModel, PageEventTrigger trigger, MediaState mediaState) {
        tracker.onPageShown(pageModel, trigger, mediaState);
    }

    @Override
    public void onMediaStateChanged(String snapId, MediaState mediaState) {
        tracker.onMediaStateChanged(snapId, mediaState);
    }

    @Override
    public void reset() {
        // Only the tracker is reset; the recorded events list keeps its contents.
        tracker.reset();
    }

    @Override
    public void onPageAbandoned(PlaybackPageModel pageModel, PageEventTrigger trigger, MediaState mediaState) {
        tracker.onPageAbandoned(pageModel, trigger, mediaState);
    }

    @Override
    public void onStop() {
        tracker.onStop();
    }

    @Override
    public void onPageNavigated(PlaybackPageModel from, PlaybackPageModel to, PageEventTrigger trigger,
                                NavigateDirection direction, MediaState targetMediaState, long eventTimestamp) {
        tracker.onPageNavigated(from, to, trigger, direction, targetMediaState, eventTimestamp);
    }
}
