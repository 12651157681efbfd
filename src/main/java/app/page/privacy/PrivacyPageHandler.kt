/*
 * Shows a confirm-style privacy dialog for page, hosted by the activity of the page passed to
 * onEnter.
 */
package app.page.privacy

import app.privacy.page.Page
import com.evdetia.eltedor.ui.privacy.PrivacyDialog
import com.evdetia.eltedor.ui.privacy.PrivacyDialogStyle

class PrivacyPageHandler : PageHandler() {

    /**
     * Must be assigned before onEnter runs, because lateinit throws if it is read while unset.
     */
    lateinit var page: Page

    override fun onEnter(pageFrom: Page) {
        pageFrom.activity?.apply {
            val dialog = PrivacyDialog(PrivacyDialogStyle.Confirm)
            dialog.showPrivacy(page, supportFragmentManager)
        }
    }


}
