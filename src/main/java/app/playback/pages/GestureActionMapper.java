/*
 * Turns an input gesture into a player action, asking the DirectionalNavigationHelper whether a
 * neighbor page exists so that taps navigate only when there is somewhere to go.
 */
package app.playback.pages;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.PlayerAction;
import com.snapchat.kit.sdk.playback.core.ui.InputGesture;

import app.playback.api.DirectionalNavigationHelper;
import app.playback.api.InputGestureHandler;

/**
 * Maps input gestures to player actions.
 */
public final class GestureActionMapper implements InputGestureHandler {
    public final DirectionalNavigationHelper directionalNavigationHelper;

    public GestureActionMapper(DirectionalNavigationHelper directionalNavigationHelper) {
        this.directionalNavigationHelper = directionalNavigationHelper;
    }

    @Override
    public PlayerAction mapGesture(InputGesture inputGesture) {
        // A tap toward a missing page yields NONE, for example TAP_LEFT on the first page.
        // SWIPE_DOWN always maps to CLOSE_PLAYER, and every other gesture maps to NONE.
        return (inputGesture == InputGesture.TAP_RIGHT &&
                directionalNavigationHelper.hasPageInDirection(NavigateDirection.NEXT)
                ) ? PlayerAction.NAVIGATE_TO_NEXT :
                (inputGesture == InputGesture.TAP_LEFT &&
                        directionalNavigationHelper.hasPageInDirection(NavigateDirection.PREVIOUS)) ? PlayerAction.NAVIGATE_TO_PREVIOUS :
                        (inputGesture == InputGesture.SWIPE_DOWN) ? PlayerAction.CLOSE_PLAYER : PlayerAction.NONE;
    }
}
