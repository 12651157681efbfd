/*
 * A one-method contract from an input gesture to the player action to take.
 */
package app.playback.api;

import com.snapchat.kit.sdk.playback.api.ui.PlayerAction;
import com.snapchat.kit.sdk.playback.core.ui.InputGesture;

/**
 * Turns a viewer's gesture into the action it asks for.
 */
public interface InputGestureHandler {
    PlayerAction mapGesture(InputGesture inputGesture);
}
