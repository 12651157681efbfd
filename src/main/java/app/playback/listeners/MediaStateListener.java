/*
 * Receives every media state change keyed by snap id, so one listener can follow several pages.
 */
package app.playback.listeners;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

/**
 * Told each time a page's media moves to another state.
 */
public interface MediaStateListener {
    void onMediaState(String snapId, MediaState mediaState);
}
