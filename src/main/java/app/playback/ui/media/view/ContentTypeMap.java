/*
 * Maps each BaseSnapContentType ordinal to a case number, IMAGE to 1 and VIDEO to 2. Any other
 * constant keeps the array default 0.
 */
package app.playback.ui.media.view;

import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

public final class ContentTypeMap {
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType = new int[BaseSnapContentType.values().length];

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType[BaseSnapContentType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType[BaseSnapContentType.VIDEO.ordinal()] = 2;
    }
}
