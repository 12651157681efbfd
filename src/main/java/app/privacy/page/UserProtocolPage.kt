/*
 * Page that shows the user agreement HTML under its own title.
 */
package app.privacy.page

import com.oneline.xbid.R

class UserProtocolPage : HtmlLinkPage() {
    init {
        setTitleRes(R.string.oppo_user_protocol)
        contentPath = "sg/privacy/agreement.html"
    }
}
