/*
 * Returns the PublishSubject-made AdAction subject from the current bindingsInstance;
 * Preconditions.checkNotNull throws a NullPointerException with the given message on null.
 */
package app.renbezo.di;

import ads.media.EventSubject;

import ad.kit.media.AdAction;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideAdActionSubjectFactory implements Provider {
    /**
     * Same EventSubject<AdAction> type as provideAdActionReplaySubject; only the method name tells
     * them apart.
     */
    public static EventSubject<AdAction> provideAdActionSubject() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getAdActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
