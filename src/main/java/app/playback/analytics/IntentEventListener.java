/*
 * Callback that receives each finished playback timing event.
 */
package app.playback.analytics;

public interface IntentEventListener {
    void onIntentRecorded(PlaybackIntentEvent playbackIntentToNext);
}
