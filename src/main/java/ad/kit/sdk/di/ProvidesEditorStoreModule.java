/*
 * Supplies the EditorStore read from RegisterPreferences.editor on each call; a null result makes
 * Preconditions.checkNotNull throw NullPointerException with the given message.
 */
package ad.kit.sdk.di;

import ad.kit.sdk.common.EditorStore;
import ads.register.RegisterPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvidesEditorStoreModule implements Provider {
  public static EditorStore provideEditorStore() {
    return Preconditions.checkNotNull(RegisterPreferences.editor.getEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
