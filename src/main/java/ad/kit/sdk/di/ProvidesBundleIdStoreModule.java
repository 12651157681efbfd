package ad.kit.sdk.di;

import ad.kit.sdk.common.BundleIdStore;
import ads.media.Checks;
import ads.register.RegisterPreferences;
import javax.inject.Provider;

public abstract class ProvidesBundleIdStoreModule implements Provider {
  public static BundleIdStore provideBundleIdStore() {
    // The provided store is declared non-null, so the result is checked before it is returned.
    return Checks.checkNotNull(RegisterPreferences.editor.getBundleId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
