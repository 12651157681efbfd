/*
 * Returns the tweak data subject of whichever bindings object bindingsInstance holds at call time;
 * one bindings object always yields the same subject.
 */
package app.renbezo.di;

import app.renbezo.config.RenbeZoTweakData;

import ad.kit.core.common.ValueSubject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvideLazyTweakDataFactory implements Provider {
    /**
     * Provides the ValueSubject holding RenbeZoTweakData, not the tweak data itself.
     */
    public static ValueSubject<RenbeZoTweakData> provideLazyTweakData() {
        return Preconditions.checkNotNull(DependencyBindings.bindingsInstance.getLazyTweakData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
