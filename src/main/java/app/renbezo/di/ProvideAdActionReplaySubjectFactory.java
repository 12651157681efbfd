/*
 * Static provider that returns the replay AdAction subject of the current bindingsInstance;
 * Dagger's checkNotNull throws a NullPointerException with the given message if the getter returns
 * null.
 */
package app.renbezo.di;

import ads.media.EventSubject;

import ad.kit.media.AdAction;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideAdActionReplaySubjectFactory implements Provider {
    /**
     * Reads getAdActionReplaySubject, not getAdActionSubject, though both return
     * EventSubject<AdAction>.
     */
    public static EventSubject<AdAction> provideAdActionReplaySubject() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getAdActionReplaySubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
