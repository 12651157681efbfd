/*
 * Top-level privacy page. Its content links open the privacy-policy and user-agreement pages, and
 * it tells one listener when it is shown or hidden.
 */
package app.privacy.page

import app.page.privacy.PrivacyPageHandler
import com.oneline.xbid.R

class MainPrivacyPage : HtmlLinkPage() {
    private var listener: AcceptListener? = null

    init {
        super.setTitleRes(R.string.oppo_user_protocol_and_privacy_policy)
        contentPath = "sg/privacy/main.html"
        // Each sub-page adds this page as a translator. After its own variables are filled, its
        // text passes through this page's translate, which fills %appName% and %mailTo%.
        addLink("#privacy", PrivacyPageHandler().apply {
            page = (PrivacyPolicyPage().apply {
                addTranslator(this@MainPrivacyPage)
            })
        })
        addLink("#agreement", PrivacyPageHandler().apply {
            page = (UserProtocolPage().apply {
                addTranslator(this@MainPrivacyPage)
            })
        })
        putVar("appName", StringResourceValue(com.tapjoy.sdk.R.string.app_name))
        putVar("mailTo", StringResourceValue(R.string.oppo_privacy_polices_mail_to))
    }

    override fun onHide() {
        super.onHide()
        // Hiding reports false and showing reports true; with no listener set, nothing is
        // reported.
        listener?.onAcceptanceChanged(false)
    }

    override fun onShow() {
        super.onShow()
        listener?.onAcceptanceChanged(true)
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun setListener(listener: AcceptListener) {
        this.listener = listener
    }

    interface AcceptListener {
        fun onAcceptanceChanged(isAccepted: Boolean)
    }
}
