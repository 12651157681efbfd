/*
 * Contract for reading the current PlaybackPageModel and getting the model reached from one in a
 * given direction.
 */
package app.playback.model;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;

public interface PlaybackNavigator {
    PlaybackPageModel getCurrentModel();

    PlaybackPageModel navigate(PlaybackPageModel playbackPageModel, NavigateDirection navigateDirection);
}
