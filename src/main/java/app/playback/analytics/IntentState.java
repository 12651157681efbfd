/*
 * An immutable record of how a viewing began, set once in the constructor and read through
 * getters. The start time is elapsed realtime in milliseconds, so a later reading minus it gives
 * the wait: started at 1200 and read at 1950 gives 750 ms.
 */
package app.playback.analytics;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;

/**
 * How the viewer was opened: the first page's media state then, how it came to play, when
 * (SystemClock.elapsedRealtime) and the player's state.
 */
public final class IntentState {
    private final MediaState mediaState;
    private final PlaySource playSource;
    /**
     * Elapsed realtime keeps counting through sleep and does not move when the wall clock is
     * changed, so differences stay valid.
     */
    private final long startElapsedRealtimeMs;
    private final String playerState;

    public IntentState(MediaState mediaState, PlaySource playSource, long startElapsedRealtimeMs, String playerState) {
        this.mediaState = mediaState;
        this.playSource = playSource;
        this.startElapsedRealtimeMs = startElapsedRealtimeMs;
        this.playerState = playerState;
    }

    public MediaState getMediaState() {
        return mediaState;
    }

    public PlaySource getPlaySource() {
        return playSource;
    }

    public long getStartElapsedRealtimeMs() {
        return startElapsedRealtimeMs;
    }

    public String getPlayerState() {
        return playerState;
    }
}
