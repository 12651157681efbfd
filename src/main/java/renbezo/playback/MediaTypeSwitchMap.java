package renbezo.playback;

import com.snap.renbezo.internal.Wm;

// Maps each Wm constant's ordinal to its case index for switch statements.
public abstract class MediaTypeSwitchMap {
    // Sized from Wm.values() so every ordinal has a slot; constants not assigned below keep the
    // default 0.
    public static final int[] $SwitchMap$com$snap$renbezo$internal$Wm = new int[Wm.values().length];

    static {
        $SwitchMap$com$snap$renbezo$internal$Wm[Wm.ZIP.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$Wm[Wm.BOLT.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$Wm[Wm.DISCOVER.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$Wm[Wm.UNKNOWN.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$Wm[Wm.URL.ordinal()] = 5;
    }
}
