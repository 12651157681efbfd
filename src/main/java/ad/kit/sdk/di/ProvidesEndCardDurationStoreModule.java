/*
 * Supplies the EndCardDurationStore by passing endCardConfig unchanged to
 * RegisterPreferences.editor.getEndCardMinimumDurationSeconds; a null result makes
 * Preconditions.checkNotNull throw NullPointerException instead of returning null.
 */
package ad.kit.sdk.di;

import ad.kit.sdk.common.EndCardConfig;
import ad.kit.sdk.common.EndCardDurationStore;
import ads.register.RegisterPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvidesEndCardDurationStoreModule implements Provider {
  public static EndCardDurationStore provideEndCardDurationStore(final EndCardConfig endCardConfig) {
    return Preconditions.checkNotNull(RegisterPreferences.editor.getEndCardMinimumDurationSeconds(endCardConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
