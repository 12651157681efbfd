/*
 * Measures how long it takes from a playback intent, such as opening the player or navigating to
 * another page, until that page starts playing or is abandoned. onPageNavigated, or the first
 * page's PLAYING or abandon callback, stores a pending event per snap id that holds the start
 * timestamp. onPageShown sets the page that later media-state callbacks refer to. When that page
 * reaches PLAYING or is abandoned, the pending event is removed, its start time is turned into a
 * duration, it is completed with load phase, player state and content type, and it is passed to
 * the listener.
 */
package app.playback.analytics;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;
import com.snapchat.kit.sdk.playback.core.metrics.PlaybackLoadPhase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.playback.api.PageEventListener;

import java.util.concurrent.ConcurrentHashMap;

public final class PlaybackEventTracker implements PageEventListener {
    /**
     * Gives the first page its start time, media state and play source, and gives every finished
     * event its player state.
     */
    public IntentState initialIntentState;
    public final Clock systemTime;
    /**
     * Stays true until the first PLAYING state of a shown page or the first abandon. After that, a
     * page is measured only if it has a pending event.
     */
    public boolean isFirstPage;
    /**
     * Last page passed to onPageShown. Media-state callbacks apply to it and are ignored while it
     * is null.
     */
    public app.playback.model.PlaybackPageModel currentPage;
    public final IntentEventListener performanceEventLogger;
    /**
     * Pending events keyed by snap id. An entry lives from recordIntent until finishIntent removes
     * it.
     */
    public final ConcurrentHashMap<String, PlaybackIntentEvent> intentEvents;

    public PlaybackEventTracker(IntentEventListener intentEventListener, IntentState intentState, Clock clock) {
        this.performanceEventLogger = intentEventListener;
        this.initialIntentState = intentState;
        this.systemTime = clock;
        this.isFirstPage = true;
        this.intentEvents = new ConcurrentHashMap<String, PlaybackIntentEvent>();
    }

    // Default-argument constructor: bit 4 of the mask selects a new Clock
    public PlaybackEventTracker(IntentEventListener intentEventListener, IntentState intentState, Clock clock, int defaultsMask, DefaultConstructorMarker marker) {
        this(intentEventListener, intentState, (defaultsMask & 4) != 0 ? new Clock() : clock);
    }

    /**
     * Starts a measurement by storing a pending event whose elapsedMs holds, for now, the start
     * timestamp. A snap id that already has a pending event is skipped, so navigating to the same
     * page twice before it plays measures from the first navigation.
     */
    private final void recordIntent(app.playback.model.PlaybackPageModel pageModel, MediaState mediaState, PlaySource playSource, long elapsed, PageEventTrigger trigger) {
        String snapId = pageModel.getSnapId();
        if (this.intentEvents.containsKey(snapId)) return;

        PlaybackIntentEvent event = new PlaybackIntentEvent();
        event.setElapsedMs(elapsed);
        event.setPlaySource(playSource);
        event.setSnapId(pageModel.getSnapId());
        event.setMediaState(mediaState);
        // Duration is set only for positive lengths: 4500 ms becomes 4.5 seconds, while 0 leaves
        // the field unset.
        if (pageModel.getDurationMillis() > 0) {
            event.setDurationSeconds(pageModel.getDurationMillis() / 1000.0d);
        }
        event.setEntryEvent(trigger);

        this.intentEvents.put(snapId, event);
    }

    /**
     * Removing the entry both fetches it and makes sure each event is reported at most once. A
     * page without a pending event logs nothing.
     */
    private final void finishIntent(app.playback.model.PlaybackPageModel pageModel, long elapsed, PlaybackLoadPhase loadPhase) {
        PlaybackIntentEvent event = this.intentEvents.remove(pageModel.getSnapId());
        if (event != null) {
            Number elapsedMs = event.getElapsedMs();
            if (elapsedMs != null) {
                // Turns the stored start time into a duration: a start of 10000 and a finish of
                // 10350 give 350 ms.
                event.setElapsedMs(elapsed - elapsedMs.longValue());
            } else {
                event.setElapsedMs(null);
            }
            event.setPlaybackLoadPhase(loadPhase);
            event.setPlayerState(this.initialIntentState.getPlayerState());
            event.setContentType(pageModel.getContentType());

            this.performanceEventLogger.onIntentRecorded(event);
        }
    }

    private final PlaySource playSourceFor(PageEventTrigger trigger) {
        switch (trigger) {
            case AUTO_ADVANCE:
                return PlaySource.AUTO;
            case TAP_LEFT:
            case TAP_RIGHT:
                return PlaySource.TAP;
            default:
                return PlaySource.DEFAULT;
        }
    }

    @Override
    public void onError(String str, Throwable th) {
    }

    @Override
    public void onPageShown(app.playback.model.PlaybackPageModel playbackPageModel, PageEventTrigger pageEventTrigger, MediaState mediaState) {
        this.currentPage = playbackPageModel;
    }

    /**
     * The snap id argument is ignored, so the state always applies to currentPage, which
     * onPageShown must set first. Only PLAYING finishes a measurement; other states leave pending
     * events in place.
     */
    @Override
    public void onMediaStateChanged(String str, MediaState mediaState) {
        app.playback.model.PlaybackPageModel playbackPageModel = this.currentPage;
        PlaybackLoadPhase playbackLoadPhase;
        if (playbackPageModel == null) return;

        long elapsedRealtime = this.systemTime.elapsedRealtime();
        if (mediaState == MediaState.PLAYING) {
            // For the first page, the pending event is created here from the initial IntentState
            // with PLAYER_OPEN as its trigger. An existing entry for the same snap id is kept
            // instead.
            if (this.isFirstPage) {
                this.isFirstPage = false;
                this.recordIntent(playbackPageModel, this.initialIntentState.getMediaState(), this.initialIntentState.getPlaySource(), this.initialIntentState.getStartElapsedRealtimeMs(), PageEventTrigger.PLAYER_OPEN);
                playbackLoadPhase = PlaybackLoadPhase.INTENT_TO_FIRST_DISPLAYED;
            } else {
                playbackLoadPhase = PlaybackLoadPhase.INTENT_TO_NEXT_DISPLAYED;
            }
            this.finishIntent(playbackPageModel, elapsedRealtime, playbackLoadPhase);
        }
    }

    @Override
    public void reset() {
        // Drops pending measurements only. isFirstPage and currentPage are left as they are, so
        // the next page is not measured from the initial IntentState again.
        this.intentEvents.clear();
    }

    @Override
    public void onPageAbandoned(app.playback.model.PlaybackPageModel playbackPageModel, PageEventTrigger pageEventTrigger, MediaState mediaState) {
        PlaybackLoadPhase playbackLoadPhase;
        long elapsedRealtime = this.systemTime.elapsedRealtime();
        if (this.isFirstPage) {
            this.isFirstPage = false;
            this.recordIntent(playbackPageModel, this.initialIntentState.getMediaState(), this.initialIntentState.getPlaySource(), this.initialIntentState.getStartElapsedRealtimeMs(), PageEventTrigger.PLAYER_OPEN);
            playbackLoadPhase = PlaybackLoadPhase.INTENT_TO_FIRST_ABANDONED;
        } else {
            // Later pages are reported only if onPageNavigated started a measurement for them.
            if (this.intentEvents.get(playbackPageModel.getSnapId()) == null) {
                return;
            }
            playbackLoadPhase = PlaybackLoadPhase.INTENT_TO_NEXT_ABANDONED;
        }
        this.finishIntent(playbackPageModel, elapsedRealtime, playbackLoadPhase);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPageNavigated(app.playback.model.PlaybackPageModel from, app.playback.model.PlaybackPageModel to, PageEventTrigger trigger, NavigateDirection direction, MediaState targetMediaState, long eventTimestamp) {
        // Starts the measurement for the destination page, using eventTimestamp as its start time.
        this.recordIntent(to, targetMediaState, this.playSourceFor(trigger), eventTimestamp, trigger);
    }

    public final IntentState getInitialIntentState() {
        return this.initialIntentState;
    }

    public final Clock getSystemTime() {
        return this.systemTime;
    }

    public final void setInitialIntentState(IntentState intentState) {
        this.initialIntentState = intentState;
    }
}
