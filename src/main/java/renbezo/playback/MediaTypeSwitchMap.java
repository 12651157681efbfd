package renbezo.playback;

import com.snap.renbezo.internal.MediaLocationType;

// Maps each MediaLocationType constant's ordinal to its case index for switch statements.
public abstract class MediaTypeSwitchMap {
    // Sized from MediaLocationType.values() so every ordinal has a slot; constants not assigned below keep the
    // default 0.
    public static final int[] $SwitchMap$com$snap$renbezo$internal$MediaLocationType = new int[MediaLocationType.values().length];

    static {
        $SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.ZIP.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.BOLT.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.DISCOVER.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.URL.ordinal()] = 5;
    }
}
