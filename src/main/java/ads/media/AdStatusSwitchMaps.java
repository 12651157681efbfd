package ads.media;

import com.snap.renbezo.internal.Mk;
import com.snap.renbezo.internal.Vk;

// Ordinal lookup tables for switches over the Mk and Vk enums.
public abstract class AdStatusSwitchMaps {
    /**
     * Each table is indexed by an enum ordinal and holds a 1-based case number. Constants not
     * listed keep 0, which matches no case and falls to the default branch. Sizing by
     * values().length means new constants only add more 0 entries.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$internal$Mk = new int[Mk.values().length];
    public static final int[] $SwitchMap$com$snap$renbezo$internal$Vk;
    public static final int[] $SwitchMap$com$snap$renbezo$internal$Vk$;
    public static final int[] $SwitchMap$com$snap$renbezo$internal$Vk$$;

    static {
        $SwitchMap$com$snap$renbezo$internal$Mk[Mk.NO_OP.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$Mk[Mk.HOLD_OUT.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$Mk[Mk.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$Mk[Mk.RESPONSE_PARSE_ERROR.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$Mk[Mk.THROTTLED.ordinal()] = 5;
        // The three Vk tables number overlapping subsets differently. For example,
        // TIME_RULE_NOT_MET is 13 here, 3 in the second table and 12 in the third, so entries must
        // not be copied between tables.
        $SwitchMap$com$snap$renbezo$internal$Vk = new int[Vk.values().length];
        $SwitchMap$com$snap$renbezo$internal$Vk[Vk.None.ordinal()] = 1;
        // Constants used again by the later tables are held in locals so each is read once.
        Vk requestNetworkError = Vk.AdRequestNetworkError;
        $SwitchMap$com$snap$renbezo$internal$Vk[requestNetworkError.ordinal()] = 2;
        Vk requestParseError = Vk.AdRequestParseError;
        $SwitchMap$com$snap$renbezo$internal$Vk[requestParseError.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$Vk[Vk.NoFillAd.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$Vk[Vk.AD_NOT_REQUESTED.ordinal()] = 5;
        Vk responseResolving = Vk.AD_RESPONSE_RESOLVING;
        $SwitchMap$com$snap$renbezo$internal$Vk[responseResolving.ordinal()] = 6;
        Vk mediaPendingDownload = Vk.AD_MEDIA_PENDING_DOWNLOAD;
        $SwitchMap$com$snap$renbezo$internal$Vk[mediaPendingDownload.ordinal()] = 7;
        Vk mediaResolving = Vk.AD_MEDIA_RESOLVING;
        $SwitchMap$com$snap$renbezo$internal$Vk[mediaResolving.ordinal()] = 8;
        Vk mediaDownloadError = Vk.MediaDownloadError;
        $SwitchMap$com$snap$renbezo$internal$Vk[mediaDownloadError.ordinal()] = 9;
        Vk mediaMissing = Vk.AD_MEDIA_MISSING;
        $SwitchMap$com$snap$renbezo$internal$Vk[mediaMissing.ordinal()] = 10;
        Vk followBrandUnfriendly = Vk.CANNOT_FOLLOW_BRAND_UNFRIENDLY_ACCOUNT;
        $SwitchMap$com$snap$renbezo$internal$Vk[followBrandUnfriendly.ordinal()] = 11;
        Vk showBeforeBrandUnfriendly = Vk.CANNOT_SHOW_BEFORE_BRAND_UNFRIENDLY_ACCOUNT;
        $SwitchMap$com$snap$renbezo$internal$Vk[showBeforeBrandUnfriendly.ordinal()] = 12;
        Vk timeRuleNotMet = Vk.TIME_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$Vk[timeRuleNotMet.ordinal()] = 13;
        Vk snapRuleNotMet = Vk.SNAP_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$Vk[snapRuleNotMet.ordinal()] = 14;
        Vk storyRuleNotMet = Vk.STORY_RULE_NOT_MET;
        $SwitchMap$com$snap$renbezo$internal$Vk[storyRuleNotMet.ordinal()] = 15;
        Vk noOpAd = Vk.NoOpAd;
        $SwitchMap$com$snap$renbezo$internal$Vk[noOpAd.ordinal()] = 16;
        Vk holdOut = Vk.HoldOut;
        $SwitchMap$com$snap$renbezo$internal$Vk[holdOut.ordinal()] = 17;
        Vk requestThrottled = Vk.RequestThrottled;
        $SwitchMap$com$snap$renbezo$internal$Vk[requestThrottled.ordinal()] = 18;
        // Only the five brand-unfriendly and rule constants are nonzero here; every other Vk maps
        // to 0.
        $SwitchMap$com$snap$renbezo$internal$Vk$ = new int[Vk.values().length];
        $SwitchMap$com$snap$renbezo$internal$Vk$[followBrandUnfriendly.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$Vk$[showBeforeBrandUnfriendly.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$Vk$[timeRuleNotMet.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$Vk$[snapRuleNotMet.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$Vk$[storyRuleNotMet.ordinal()] = 5;
        // None, NoFillAd and AD_NOT_REQUESTED are 0 in this table, while WebLoadingError and
        // AdTimedOut appear only here.
        $SwitchMap$com$snap$renbezo$internal$Vk$$ = new int[Vk.values().length];
        $SwitchMap$com$snap$renbezo$internal$Vk$$[responseResolving.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[mediaPendingDownload.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[mediaResolving.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[mediaMissing.ordinal()] = 4;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[requestNetworkError.ordinal()] = 5;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[requestParseError.ordinal()] = 6;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[mediaDownloadError.ordinal()] = 7;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[Vk.WebLoadingError.ordinal()] = 8;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[Vk.AdTimedOut.ordinal()] = 9;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[followBrandUnfriendly.ordinal()] = 10;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[showBeforeBrandUnfriendly.ordinal()] = 11;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[timeRuleNotMet.ordinal()] = 12;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[snapRuleNotMet.ordinal()] = 13;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[storyRuleNotMet.ordinal()] = 14;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[noOpAd.ordinal()] = 15;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[holdOut.ordinal()] = 16;
        $SwitchMap$com$snap$renbezo$internal$Vk$$[requestThrottled.ordinal()] = 17;
    }
}
