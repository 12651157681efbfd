/*
 * Lookup tables, indexed by enum ordinal, that give each constant a small case number. Content
 * type maps IMAGE to 1 and VIDEO to 2, and media type maps VIDEO to 1 and IMAGE to 2. Any other
 * constant keeps 0. Both arrays are filled once, when the class loads.
 */
package renbezo.playback;

import com.snap.renbezo.internal.MediaType;
import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

// Maps BaseSnapContentType and MediaType ordinals to their case indices for switch statements.
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType = new int[BaseSnapContentType.values().length];
    public static final int[] $SwitchMap$com$snap$renbezo$internal$MediaType;

    static {
        $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType[BaseSnapContentType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$snapchat$kit$sdk$playback$api$models$BaseSnapContentType[BaseSnapContentType.VIDEO.ordinal()] = 2;
        // Sized from MediaType.values(), so every ordinal has a slot.
        $SwitchMap$com$snap$renbezo$internal$MediaType = new int[MediaType.values().length];
        $SwitchMap$com$snap$renbezo$internal$MediaType[MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$MediaType[MediaType.IMAGE.ordinal()] = 2;
    }
}
