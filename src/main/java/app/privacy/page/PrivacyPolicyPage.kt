/*
 * Page that shows the privacy policy HTML under its own title.
 */
package app.privacy.page

import com.oneline.xbid.R

class PrivacyPolicyPage : HtmlLinkPage() {
    init {
        super.setTitleRes(R.string.oppo_privacy_polices)
        contentPath = "sg/privacy/privacy.html"
    }
}
