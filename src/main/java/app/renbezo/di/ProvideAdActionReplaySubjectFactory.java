package app.renbezo.di;

import ads.media.EventSubject;

import ad.kit.media.AdAction;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideAdActionReplaySubjectFactory implements yv0 {
    /**
     * Reads getAdActionReplaySubject, not getAdActionSubject, though both return
     * EventSubject<AdAction>.
     */
    public static EventSubject<AdAction> provideAdActionReplaySubject() {
        return h70.b(DependencyBindings.bindingsInstance.getAdActionReplaySubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
