/*
 * Reports whether an end-card affordance includes an end card: END_CARD_FULL gives true,
 * END_CARD_NONE gives false, and any other constant throws UnmatchedBranchException.
 */
package ads.register;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.internal.UnmatchedBranchException;


public abstract class EndCardAffordanceKt {
    public static final boolean hasEndCard(AdEndCardAffordance adEndCardAffordance) {
        int i = EndCardAffordanceSwitchMap.$SwitchMap$com$snap$renbezo$adregister$AdEndCardAffordance[adEndCardAffordance.ordinal()];
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return false;
        }
        throw new UnmatchedBranchException();
    }
}
