/*
 * Holds one SharedPreferences.Editor; getEditor returns that same editor, so edits made through it
 * still need commit or apply.
 */
package ad.kit.sdk.common;

import android.content.SharedPreferences;

/** The editor of the register preferences. */
public final class EditorStore {
    private final SharedPreferences.Editor editor;

    public EditorStore(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }
}
