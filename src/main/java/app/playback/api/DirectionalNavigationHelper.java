/*
 * Lets navigation ask whether another page exists in the given direction before moving.
 */
package app.playback.api;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;

/**
 * Says whether a page lies in a direction.
 */
public interface DirectionalNavigationHelper {
    boolean hasPageInDirection(NavigateDirection direction);
}
