/*
 * Builds three lookup tables, each indexed by TweakBooleanData ordinal, from which
 * RegisterPreferences picks a branch for a tweak flag.
 */
package ads.register;

import com.snap.renbezo.config.TweakBooleanData;


// Maps TweakBooleanData ordinals to the branch numbers used by RegisterPreferences.
public abstract class TweakBooleanSwitchMap {
    /**
     * Read by getEndCardAffordance: FALSE gives 1, TRUE gives 2 and SERVER gives 3.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$config$TweakBooleanData = new int[TweakBooleanData.values().length];
    public static final int[] $SwitchMap$com$snap$renbezo$config$TweakBooleanData$;
    public static final int[] $SwitchMap$com$snap$renbezo$config$TweakBooleanData$$;

    static {
        // Any constant left unassigned keeps slot value 0, which no caller matches, so reading it
        // ends in UnmatchedBranchException.
        TweakBooleanData falseData = TweakBooleanData.FALSE;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData[falseData.ordinal()] = 1;
        TweakBooleanData trueData = TweakBooleanData.TRUE;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData[trueData.ordinal()] = 2;
        TweakBooleanData serverData = TweakBooleanData.SERVER;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData[serverData.ordinal()] = 3;
        // Same layout as the first table; isDismissDelayEnabled reads it.
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$ = new int[TweakBooleanData.values().length];
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$[falseData.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$[trueData.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$[serverData.ordinal()] = 3;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$$ = new int[TweakBooleanData.values().length];
        // TRUE and FALSE trade places relative to the other two tables, so isAdsDisabled returns
        // true for TRUE at branch 1.
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$$[trueData.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$$[falseData.ordinal()] = 2;
        $SwitchMap$com$snap$renbezo$config$TweakBooleanData$$[serverData.ordinal()] = 3;
    }
}
