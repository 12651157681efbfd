/*
 * Supplies the BundleIdStore read from RegisterPreferences.editor on each call; a null result
 * makes Preconditions.checkNotNull throw NullPointerException with the given message.
 */
package ad.kit.sdk.di;

import ad.kit.sdk.common.BundleIdStore;
import ads.register.RegisterPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvidesBundleIdStoreModule implements Provider {
  public static BundleIdStore provideBundleIdStore() {
    return Preconditions.checkNotNull(RegisterPreferences.editor.getBundleId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
