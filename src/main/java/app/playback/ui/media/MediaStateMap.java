/*
 * Maps MediaState ordinals to case numbers: PREPARING 1, READY 2, PLAYING 3 and ERROR 4. Every
 * other state, such as UNPREPARED, keeps the array default of 0.
 */
package app.playback.ui.media;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;

public final class MediaStateMap {
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState = new int[MediaState.values().length];

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.PREPARING.ordinal()] = 1;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.READY.ordinal()] = 2;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.PLAYING.ordinal()] = 3;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$ui$MediaState[MediaState.ERROR.ordinal()] = 4;
    }
}
