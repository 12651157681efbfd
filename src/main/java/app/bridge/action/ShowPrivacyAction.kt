/*
 * Handles showPrivacy by opening a confirm-style PrivacyDialog that holds a new MainPrivacyPage on
 * the current activity's support fragment manager. It returns success once the show call is made.
 */
package app.bridge.action

import androidx.fragment.app.FragmentActivity
import app.bridge.context.BridgeResult
import app.privacy.page.MainPrivacyPage
import com.evdetia.eltedor.ui.privacy.PrivacyDialog
import com.evdetia.eltedor.ui.privacy.PrivacyDialogStyle

class ShowPrivacyAction : NamedAction("showPrivacy") {
    override fun execute(parameters: String): BridgeResult {
        val activity = currentActivity() ?: return BridgeResult.failure("invalid activity")
        // The dialog needs supportFragmentManager, which only FragmentActivity offers, so plain
        // activities fail here.
        if (activity !is FragmentActivity) return BridgeResult.failure("activity is not fragment")
        val privacyDialog = PrivacyDialog(PrivacyDialogStyle.Confirm)
        val mainPrivacyPage = MainPrivacyPage()
        val fragmentManager = activity.supportFragmentManager
        privacyDialog.showPrivacy(mainPrivacyPage, fragmentManager)
        return BridgeResult.success(true)
    }
}
