/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, filled once
 * when the class initializes. Each array is sized by the enum's values() length at run time and
 * indexed by ordinal(), so the numbers follow the constants as they exist when the class loads. A
 * constant that is never assigned keeps 0, which is never used as a case number. One table covers
 * NoAdReason and three independent tables cover different subsets of AdSlotStatus, so code must
 * read the one table whose numbering it was written against.
 */
package ads.media;

import com.snap.renbezo.internal.NoAdReason;
import com.snap.renbezo.internal.AdSlotStatus;

// Ordinal lookup tables for switches over the NoAdReason and AdSlotStatus enums.
public abstract class AdStatusSwitchMaps {
    /**
     * Only these five NoAdReason constants get numbers; any other constant of that enum reads 0
     * here.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$internal$NoAdReason = new int[NoAdReason.values().length];
    /**
     * Numbers 18 constants, from None = 1 to RequestThrottled = 18; WebLoadingError and AdTimedOut
     * are not listed and read 0. The three AdSlotStatus tables are final without an initializer
     * because the static block assigns them.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$internal$AdSlotStatus;
    public static final int[] $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$;
    /**
     * Numbers 17 constants; None, NoFillAd and AD_NOT_REQUESTED are absent and read 0, while
     * WebLoadingError = 8 and AdTimedOut = 9 are numbered only in this table.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$;

    static {
        // Numbering starts at 1 because 0 is the value every unlisted ordinal keeps.
        $SwitchMap$com$snap$renbezo$internal$NoAdReason[NoAdReason.NO_OP.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$NoAdReason[NoAdReason.HOLD_OUT.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$NoAdReason[NoAdReason.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$NoAdReason[NoAdReason.RESPONSE_PARSE_ERROR.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$NoAdReason[NoAdReason.THROTTLED.ordinal()] = 5;
        // The three AdSlotStatus tables number overlapping subsets differently. For example,
        // TIME_RULE_NOT_MET is 13 here, 3 in the second table and 12 in the third, so entries must
        // not be copied between tables.
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus = new int[AdSlotStatus.values().length];
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[AdSlotStatus.None.ordinal()] = 1;
        // Constants used by more than one table are kept in locals and reused below, so every
        // table indexes the same ordinal. For example, AdRequestNetworkError reads 2 in this table
        // and 5 in the third.
        AdSlotStatus requestNetworkError = AdSlotStatus.AdRequestNetworkError;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[requestNetworkError.ordinal()] = 2;
        AdSlotStatus requestParseError = AdSlotStatus.AdRequestParseError;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[requestParseError.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[AdSlotStatus.NoFillAd.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[AdSlotStatus.AD_NOT_REQUESTED.ordinal()] = 5;
        AdSlotStatus responseResolving = AdSlotStatus.AD_RESPONSE_RESOLVING;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[responseResolving.ordinal()] = 6;
        AdSlotStatus mediaPendingDownload = AdSlotStatus.AD_MEDIA_PENDING_DOWNLOAD;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[mediaPendingDownload.ordinal()] = 7;
        AdSlotStatus mediaResolving = AdSlotStatus.AD_MEDIA_RESOLVING;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[mediaResolving.ordinal()] = 8;
        AdSlotStatus mediaDownloadError = AdSlotStatus.MediaDownloadError;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[mediaDownloadError.ordinal()] = 9;
        AdSlotStatus mediaMissing = AdSlotStatus.AD_MEDIA_MISSING;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[mediaMissing.ordinal()] = 10;
        AdSlotStatus followBrandUnfriendly = AdSlotStatus.CANNOT_FOLLOW_BRAND_UNFRIENDLY_ACCOUNT;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[followBrandUnfriendly.ordinal()] = 11;
        AdSlotStatus showBeforeBrandUnfriendly = AdSlotStatus.CANNOT_SHOW_BEFORE_BRAND_UNFRIENDLY_ACCOUNT;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[showBeforeBrandUnfriendly.ordinal()] = 12;
        AdSlotStatus timeRuleNotMet = AdSlotStatus.TIME_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[timeRuleNotMet.ordinal()] = 13;
        AdSlotStatus snapRuleNotMet = AdSlotStatus.SNAP_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[snapRuleNotMet.ordinal()] = 14;
        AdSlotStatus storyRuleNotMet = AdSlotStatus.STORY_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[storyRuleNotMet.ordinal()] = 15;
        AdSlotStatus noOpAd = AdSlotStatus.NoOpAd;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[noOpAd.ordinal()] = 16;
        AdSlotStatus holdOut = AdSlotStatus.HoldOut;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[holdOut.ordinal()] = 17;
        AdSlotStatus requestThrottled = AdSlotStatus.RequestThrottled;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus[requestThrottled.ordinal()] = 18;
        // Only the five brand-unfriendly and rule constants are nonzero here; every other AdSlotStatus maps
        // to 0.
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$ = new int[AdSlotStatus.values().length];
        // For example, CANNOT_FOLLOW_BRAND_UNFRIENDLY_ACCOUNT reads 1 here, 11 in the first table
        // and 10 in the third.
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[followBrandUnfriendly.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[showBeforeBrandUnfriendly.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[timeRuleNotMet.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[snapRuleNotMet.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[storyRuleNotMet.ordinal()] = 5;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$ = new int[AdSlotStatus.values().length];
        // The third table runs from the resolving, pending and missing states (1 to 4) through the
        // error states including WebLoadingError and AdTimedOut (5 to 9) and the rule states (10
        // to 14) to NoOpAd, HoldOut and RequestThrottled (15 to 17).
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[responseResolving.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[mediaPendingDownload.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[mediaResolving.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[mediaMissing.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[requestNetworkError.ordinal()] = 5;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[requestParseError.ordinal()] = 6;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[mediaDownloadError.ordinal()] = 7;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[AdSlotStatus.WebLoadingError.ordinal()] = 8;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[AdSlotStatus.AdTimedOut.ordinal()] = 9;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[followBrandUnfriendly.ordinal()] = 10;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[showBeforeBrandUnfriendly.ordinal()] = 11;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[timeRuleNotMet.ordinal()] = 12;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[snapRuleNotMet.ordinal()] = 13;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[storyRuleNotMet.ordinal()] = 14;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[noOpAd.ordinal()] = 15;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[holdOut.ordinal()] = 16;
        $SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[requestThrottled.ordinal()] = 17;
    }
}
