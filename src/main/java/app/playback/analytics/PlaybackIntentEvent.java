/*
 * A mutable bean for one playback intent: setters fill it in step by step and toString gives a
 * one-line summary. Every field starts null; the boxed Long and Double keep an unset elapsed time
 * or duration apart from zero.
 */
package app.playback.analytics;

import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;
import com.snapchat.kit.sdk.playback.core.metrics.PlaybackLoadPhase;

/**
 * One timed intent (event PlaybackEventNames.EVENT_NAME): from the wish to see a snap until it
 * showed or was left.
 */
public final class PlaybackIntentEvent {
    /**
     * In milliseconds, as the summary's " ms" shows; null until set.
     */
    private Long elapsedMs;
    private PlaySource playSource;
    private String snapId;
    private MediaState mediaState;
    /**
     * Seconds, unlike elapsedMs.
     */
    private Double durationSeconds;
    private PageEventTrigger entryEvent;
    /**
     * The phase the load reached; toString puts it first.
     */
    private PlaybackLoadPhase playbackLoadPhase;
    private String playerState;
    private BaseSnapContentType contentType;

    /**
     * The same name for every instance, taken from PlaybackEventNames.
     */
    public String getEventName() {
        return PlaybackEventNames.EVENT_NAME;
    }

    public Long getElapsedMs() {
        return elapsedMs;
    }

    public void setElapsedMs(Long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public PlaySource getPlaySource() {
        return playSource;
    }

    public void setPlaySource(PlaySource playSource) {
        this.playSource = playSource;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public MediaState getMediaState() {
        return mediaState;
    }

    public void setMediaState(MediaState mediaState) {
        this.mediaState = mediaState;
    }

    public Double getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(Double durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public PageEventTrigger getEntryEvent() {
        return entryEvent;
    }

    public void setEntryEvent(PageEventTrigger entryEvent) {
        this.entryEvent = entryEvent;
    }

    public PlaybackLoadPhase getPlaybackLoadPhase() {
        return playbackLoadPhase;
    }

    public void setPlaybackLoadPhase(PlaybackLoadPhase playbackLoadPhase) {
        this.playbackLoadPhase = playbackLoadPhase;
    }

    public String getPlayerState() {
        return playerState;
    }

    public void setPlayerState(String playerState) {
        this.playerState = playerState;
    }

    public BaseSnapContentType getContentType() {
        return contentType;
    }

    public void setContentType(BaseSnapContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // Unset fields print as null: with only snapId "a" and elapsedMs 40 set, the event name is
        // followed by (null, snap a, 40 ms, null, entry null, null). Media state, duration and
        // player state are left out.
        return getEventName() + "(" + playbackLoadPhase + ", snap " + snapId + ", " + elapsedMs + " ms, " + playSource
                + ", entry " + entryEvent + ", " + contentType + ")";
    }
}
