package app.renbezo.di;

import ads.media.EventSubject;

import ad.kit.media.AdAction;

import ads.media.h70;
import ads.media.yv0;

public abstract class ProvideAdActionSubjectFactory implements yv0 {
    /**
     * Same EventSubject<AdAction> type as provideAdActionReplaySubject; only the method name tells
     * them apart.
     */
    public static EventSubject<AdAction> provideAdActionSubject() {
        return h70.b(DependencyBindings.bindingsInstance.getAdActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
