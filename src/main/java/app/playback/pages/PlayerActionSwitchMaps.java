/*
 * Holds lookup tables indexed by enum ordinal that turn PlayerAction and InputGesture constants
 * into small case numbers starting at 1. They are filled once in the static initialiser. Any
 * constant not listed keeps the array default of 0, so a switch over these values falls through to
 * its default branch for it.
 */
package app.playback.pages;

import com.snapchat.kit.sdk.playback.api.ui.PlayerAction;
import com.snapchat.kit.sdk.playback.core.ui.InputGesture;

public final class PlayerActionSwitchMaps {
    /**
     * Each array is sized to its enum's values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$PlayerAction = new int[PlayerAction.values().length];
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$core$ui$InputGesture;

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$PlayerAction[PlayerAction.NAVIGATE_TO_NEXT.ordinal()] = 1;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$PlayerAction[PlayerAction.NAVIGATE_TO_PREVIOUS.ordinal()] = 2;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$PlayerAction[PlayerAction.CLOSE_PLAYER.ordinal()] = 3;
        // Maps TAP_LEFT, TAP_RIGHT and SWIPE_DOWN to 1, 2 and 3 in declaration order. No other
        // InputGesture gets a case number.
        $SwitchMap$com$snapchat$kit$sdk$playback$core$ui$InputGesture = new int[InputGesture.values().length];
        $SwitchMap$com$snapchat$kit$sdk$playback$core$ui$InputGesture[InputGesture.TAP_LEFT.ordinal()] = 1;
        $SwitchMap$com$snapchat$kit$sdk$playback$core$ui$InputGesture[InputGesture.TAP_RIGHT.ordinal()] = 2;
        $SwitchMap$com$snapchat$kit$sdk$playback$core$ui$InputGesture[InputGesture.SWIPE_DOWN.ordinal()] = 3;
    }
}
