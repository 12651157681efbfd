package app.player.listeners;

import com.snap.renbezo.internal.ExitEvents;

// Ordinal mapping used when switching over ExitType values
public abstract class SwipeBackgroundSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ExitEvents.values().length];
        // ExitEvents values not listed here stay 0, so a switch over this array falls to its default
        // branch for them.
        mapping[ExitEvents.SWIPE_DOWN.ordinal()] = 1;
        mapping[ExitEvents.BACKGROUND.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
