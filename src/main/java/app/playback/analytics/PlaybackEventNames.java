/*
 * Holds the event name string for playback intent timing events.
 */
package app.playback.analytics;

public final class PlaybackEventNames {
    public static final String EVENT_NAME = "PLAYBACK_INTENT_TO_NEXT";
}
