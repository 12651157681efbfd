/*
 * Hands out the shared subject of the current bindings, so every caller observing it sees the same
 * LatestAd holder, which starts out holding null.
 */
package app.renbezo.di;

import ad.kit.media.LatestAd;

import ad.kit.core.common.ValueSubject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideLazyLatestAdFactory implements Provider {
    /**
     * Provides the ValueSubject holding LatestAd, not a LatestAd value directly.
     */
    public static ValueSubject<LatestAd> provideLazyLatestAd() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getLazyLatestAd(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
