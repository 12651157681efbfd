package ads.register;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.internal.UnmatchedBranchException;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\u001a\u0011\u0010\u0002\u001a\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"Lcom/snap/renbezo/adregister/AdEndCardAffordance;", "", "a", "(Lcom/snap/renbezo/adregister/AdEndCardAffordance;)Z", "renbezo_release"}, k = 2, mv = {1, 4, 0})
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
