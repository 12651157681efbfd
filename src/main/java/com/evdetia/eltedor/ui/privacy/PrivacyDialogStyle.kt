/*
 * Selects the privacy dialog's buttons: two buttons or one.
 */
package com.evdetia.eltedor.ui.privacy

/** Confirm offers one button; AgreeCancel offers agree and cancel. */
enum class PrivacyDialogStyle {
    AgreeCancel,
    Confirm,
}
