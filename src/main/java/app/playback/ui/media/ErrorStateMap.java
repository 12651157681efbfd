package app.playback.ui.media;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class ErrorStateMap {
    // Only ERROR gets a case number; every other state's slot stays 0.
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState = new int[MediaState.values().length];

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.ERROR.ordinal()] = 1;
    }
}
