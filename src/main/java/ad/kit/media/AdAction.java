/*
 * Turns an ad action into the list of events it stands for by testing the runtime subclass in a
 * fixed order. Eight kinds give a one-element list, and the dual kind gives two fixed steps. Four
 * kinds give an empty list, and any other subclass throws.
 */
package ad.kit.media;

import com.snap.renbezo.internal.UnmatchedBranchException;

import ad.kit.core.common.CollectionsJVM;
import ads.media.ImmutableLists;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AdAction {

    public final List<RenbeZoEvent> getActions() {
        RenbeZoEvent event;
        if (this instanceof PlayMediaAction) {
            event = NoOpAction.INSTANCE;
        } else if (this instanceof ShowBannerAction) {
            // Banner and media actions pass their ad data into a new event, while the other single
            // events are shared singletons.
            event = new ShowBannerData(((ShowBannerAction) this).getAdData());
        } else if (this instanceof ClearAction) {
            event = HideAction.INSTANCE;
        } else if (this instanceof ShowMediaAction) {
            event = new ShowMediaData(((ShowMediaAction) this).getAdData());
        } else if (this instanceof DualAction) {
            return ImmutableLists.listOf(new RenbeZoEvent[]{FirstStep.INSTANCE, SecondStep.INSTANCE});
        } else if (this instanceof ReplayAction) {
            event = ResumeAction.INSTANCE;
        } else if (this instanceof StopAction) {
            event = ShowLocationAction.INSTANCE;
        } else if (!(this instanceof EmptyAdAction) && !Intrinsics.areEqual(this, SkipAction.INSTANCE) && !Intrinsics.areEqual(this, CloseAction.INSTANCE)) {
            if (this instanceof ReloadAction) {
                event = RefreshAction.INSTANCE;
            } else if (this instanceof IdleAction) {
                return ImmutableLists.emptyList();
            } else {
                if (!(this instanceof ErrorAction)) {
                    // A subclass with no branch here fails only when this method is called, so
                    // each new subclass needs its own case.
                    throw new UnmatchedBranchException();
                }
                event = FallbackAction.INSTANCE;
            }
        } else {
            return ImmutableLists.emptyList();
        }
        return CollectionsJVM.listOf(event);
    }
}
