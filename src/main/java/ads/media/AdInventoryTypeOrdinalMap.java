/*
 * Gives each AdInventoryType constant a fixed case number, so code that switches on an inventory
 * type can index this table by ordinal instead of depending on the enum's declaration order. The
 * table is filled once, when the class is initialised, and is only read after that. Case numbers
 * run from 1 to 22 in the order the assignments appear. Any constant that is not assigned below
 * keeps the array default of 0, which matches no case number.
 */
package ads.media;

import com.snap.renbezo.internal.AdInventoryType;

// Ordinal lookup table used by switches over AdInventoryType.
public abstract class AdInventoryTypeOrdinalMap {
    /**
     * Sized from values().length, so every ordinal of the enum is a valid index even for constants
     * that get no case number. For example, DISCOVER.ordinal() indexes the slot that holds 1,
     * whatever position DISCOVER has in the enum.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$internal$AdInventoryType = new int[AdInventoryType.values().length];

    static {
        // Each assignment stands alone, so reordering these lines changes nothing. Changing a
        // number on the right changes which case a switch over this table takes.
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.DISCOVER.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.AUTO_ADVANCE.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.NONPARTNERED_STORY.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.PARTNERED_STORY.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.CAMPUS_STORY.ordinal()] = 5;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.LENS_CAROUSEL.ordinal()] = 6;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.FILTER_CAROUSEL.ordinal()] = 7;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.OFFICIAL_STORY.ordinal()] = 8;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.PROMOTED_STORY.ordinal()] = 9;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.SENSITIVE_NONPARTNERED_STORY.ordinal()] = 10;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.SENSITIVE_PARTNERED_STORY.ordinal()] = 11;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.SENSITIVE_CAMPUS_STORY.ordinal()] = 12;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.E2E_TEST.ordinal()] = 13;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.CHANNEL_DISALLOWING_ADS.ordinal()] = 14;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.GENERATED_STORY.ordinal()] = 15;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.SENSITIVE_GENERATED_STORY.ordinal()] = 16;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.CONTENT_INTERSTITIAL.ordinal()] = 17;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.COGNAC.ordinal()] = 18;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.RTB.ordinal()] = 19;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.RENBEZO.ordinal()] = 20;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.INSTREAM_SPOTLIGHT.ordinal()] = 21;
        $SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.INTERSTITIAL_SPOTLIGHT.ordinal()] = 22;
    }
}
