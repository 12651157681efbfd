package app.player.listeners;

import com.snap.renbezo.internal.ExitType;

// Ordinal mapping used when switching over ExitType values
public abstract class SwipeBackgroundSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ExitType.values().length];
        // ExitType values not listed here stay 0, so a switch over this array falls to its default
        // branch for them.
        mapping[ExitType.SWIPE_DOWN.ordinal()] = 1;
        mapping[ExitType.BACKGROUND.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
