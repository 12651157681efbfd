/*
 * Fills one lookup table when the class loads, indexed by enum ordinal, giving END_CARD_FULL
 * branch 1 and END_CARD_NONE branch 2.
 */
package ads.register;

import com.snap.renbezo.adregister.AdEndCardAffordance;


// Maps AdEndCardAffordance ordinals to the branch numbers used by EndCardAffordanceKt.
public abstract class EndCardAffordanceSwitchMap {
    /**
     * Sized to every constant, so any constant not set below keeps slot value 0 and makes
     * hasEndCard throw.
     */
    public static final int[] $SwitchMap$com$snap$renbezo$adregister$AdEndCardAffordance = new int[AdEndCardAffordance.values().length];

    static {
        $SwitchMap$com$snap$renbezo$adregister$AdEndCardAffordance[AdEndCardAffordance.END_CARD_FULL.ordinal()] = 1;
        $SwitchMap$com$snap$renbezo$adregister$AdEndCardAffordance[AdEndCardAffordance.END_CARD_NONE.ordinal()] = 2;
    }
}
