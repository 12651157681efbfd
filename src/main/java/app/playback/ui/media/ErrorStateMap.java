/*
 * Maps each MediaState ordinal to a case number: ERROR gives 1 and every other state keeps 0.
 */
package app.playback.ui.media;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

public final class ErrorStateMap {
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState = new int[MediaState.values().length];

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.ERROR.ordinal()] = 1;
    }
}
