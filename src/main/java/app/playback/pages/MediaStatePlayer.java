package app.playback.pages;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

/**
 * Player that receives media state updates.
 */
public interface MediaStatePlayer extends PagePlayer {
    /*
     * Receives a media state update.
     */
    void onMediaState(MediaState mediaState);
}
